/*
 * Holds a paged parking-order history response and turns it into ParkHistoryBean display items.
 * DataBean keeps the page info plus the raw ResultListBean entries, and its transform walks the
 * entries in order, calling each entry's own transform. The entry transform formats the price,
 * period and status fields into text, and it calls getParkType to turn orderStatus and isStatus
 * into a code string. The conversion only reads fields and keeps no other state.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.entity.Mapper;
import com.belvabex.happinesscommunity.entity.PageInfo;
import com.belvabex.happinesscommunity.entity.ParkHistoryBean;
import com.belvabex.happinesscommunity.entity.PayInfo;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ParkHistoryResp extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Mapper<List<ParkHistoryBean>>{

        private PageInfo pageInfo;
        private List<ResultListBean> resultList;

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(PageInfo pageInfo) {
            this.pageInfo = pageInfo;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public void setResultList(List<ResultListBean> resultList) {
            this.resultList = resultList;
        }

        @Override
        public List<ParkHistoryBean> transform() {
            List<ParkHistoryBean> parkHistoryBeanList = new ArrayList<>();
            if (null != resultList && resultList.size() > 0) {
                for (ResultListBean resultListBean : resultList) {
                    parkHistoryBeanList.add(resultListBean.transform());
                }
            }
            return parkHistoryBeanList;
        }

        public static class ResultListBean implements Mapper<ParkHistoryBean>{

            private String busId;
            private String orderId;
            private String carNum;
            private String menuType;
            private String menuCost;
            private int buyNum;
            private String startTime;
            private String endTime;
            private String orderNum;
            private String identity;
            private String orderStatus;
            private String redPacketId;
            private String redPacketMoney;
            private String subId;
            private String subName;
            private double orderMoneyTotal;
            private double orderMoneyReal;
            private String status;
            private String isStatus;
            private String moneyType;
            private String referTime;
            private String userId;
            private PayInfo pay;
            private String isNew;
            private String subPayType;

            @Override
            public ParkHistoryBean transform() {
                ParkHistoryBean parkHistoryBean = new ParkHistoryBean();
                parkHistoryBean.setPay(pay);
                parkHistoryBean.setCarNum(carNum);
                String unit;
                // menuType 2 is billed per month, anything else per year
                if (2 == StringUtils.toInt(menuType)) {
                    unit = "月";
                } else {
                    unit = "年";
                }
                // Builds text such as 300元/月 x2 when menuCost converts to 300, menuType is 2 and
                // buyNum is 2. buyNum is a primitive int that starts at 0, so if it is never set
                // the text ends in x0.
                parkHistoryBean.setUnitPriceNum(String.format("%s元/%s x%s",Utils.getIntByStr(menuCost) ,unit,buyNum));
                // A null start or end time appears as the word null, because %s formats null that
                // way.
                parkHistoryBean.setContinueTime(String.format("%s~%s",startTime,endTime));
                parkHistoryBean.setParkType(getParkType());
                parkHistoryBean.setEnTime(status);
                parkHistoryBean.setOrderNo(orderNum);
                parkHistoryBean.setOrderId(orderId);
                parkHistoryBean.setRedPicketMoney(StringUtils.stringToDouble(redPacketMoney));
                parkHistoryBean.setOrderAllPay(orderMoneyTotal);
                // True only when isNew is the text 0, with case ignored. A null isNew gives false,
                // because the literal is the receiver of equalsIgnoreCase.
                parkHistoryBean.setCanContinuePark("0".equalsIgnoreCase(isNew));
                return parkHistoryBean;
            }

            /**
             * The checks run in a fixed order, and orderStatus 3 or isStatus 0 wins first. For
             * example, orderStatus 1 with isStatus 0 yields 102, not 101. Because equalsIgnoreCase
             * is called on the literals, null fields simply fail each test. When nothing matches,
             * for example orderStatus 4 with isStatus 1, an empty string is returned.
             */
            private String getParkType() {
                if ("3".equalsIgnoreCase(orderStatus) || "0".equalsIgnoreCase(isStatus)) {
                    return "102";
                }
                if ("1".equalsIgnoreCase(orderStatus)) {
                    return "101";
                }
                if ("2".equalsIgnoreCase(orderStatus)) {
                    return "103";
                }
                return "";
            }

        }
    }
}
