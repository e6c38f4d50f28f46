/*
 * Holds a paged list of car-trip orders from a response and turns each entry into a FastCarOrder
 * for display. DataBean.transform walks resultList and copies its own isFareOrder flag into each
 * ResultListBean before calling that bean's transform. That flag decides both the order's
 * isFareOrder value and whether toUserId comes from ownerId or passengerId. Call
 * DataBean.setIsFareOrder before transform, because the flag is read only while transforming.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.entity.AnnexBean;
import com.belvabex.happinesscommunity.entity.FastCarOrder;
import com.belvabex.happinesscommunity.entity.Mapper;
import com.belvabex.happinesscommunity.entity.PageInfo;
import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class FastCarListResp extends BaseEntity {


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Mapper<List<FastCarOrder>> {

        private boolean flag;
        private PageInfo pageInfo;
        private List<ResultListBean> resultList;
        /**
         * Has a setter but no getter. It stays false unless setIsFareOrder is called, and it is
         * pushed down to every row during transform.
         */
        private boolean isFareOrder;

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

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
        public List<FastCarOrder> transform() {
            List<FastCarOrder> list = new ArrayList<>();
            // A null or empty resultList gives an empty, non-null list, so callers never get null
            // back.
            if (resultList != null && resultList.size() > 0) {
                for (ResultListBean resultListBean : resultList) {
                    // This writes to the row beans themselves, replacing each row's own flag with
                    // the list-level one before the row is converted.
                    resultListBean.setIsFareOrder(isFareOrder);
                    list.add(resultListBean.transform());
                }
            }
            return list;
        }

        public void setIsFareOrder(boolean isFareOrder) {
            this.isFareOrder = isFareOrder;
        }

        public static class ResultListBean implements Mapper<FastCarOrder> {

            private String carId;
            private String carNumber;
            private String depTime;
            private String depArrive;
            private String headPicName;
            private String orderStatus;
            private String remunera;
            private String userName;
            private String tripsNum;
            private String sex;
            private String depLeave;
            private String payType;
            private String communityName;
            private String passengerId;
            private String ownerId;
            private String enterpriseName;//企业名
            private String mobileNum;
            private boolean isFareOrder;
            private List<AnnexBean> annexs;


            @Override
            public FastCarOrder transform() {
                FastCarOrder resp = new FastCarOrder();
                resp.userImg = headPicName;
                // equalsIgnoreCase on a null sex returns false, so only the value "1" marks the
                // user as male and a missing value does not.
                resp.isMan = "1".equalsIgnoreCase(sex) ? true : false;
                resp.userName = userName;
                resp.dateTime = depTime;
                // For example, "3" becomes "3人". A null count becomes the bare "0" with no suffix.
                resp.peopleNumber = tripsNum == null ? "0" : tripsNum + "人";
                resp.startPlace = depLeave;
                resp.endPlace = depArrive;
                // Only payType "1" sets isPayMoney. Null or any other value gives false.
                resp.isPayMoney = "1".equalsIgnoreCase(payType) ? true : false;
                // A null attachment list becomes a new empty list so consumers can iterate it. A
                // non-null list is passed by reference and not copied.
                resp.annexBeanList = annexs == null ? new ArrayList<AnnexBean>() : annexs;
                // The same remunera value fills both goodName and payMoney.
                resp.goodName = remunera;
                resp.payMoney = remunera;
                resp.isFareOrder = true;
                // A missing status becomes "0".
                resp.orderStatus = orderStatus == null ? "0" : orderStatus;
                resp.orderId = carId;
                // The final isFareOrder comes from this row's flag, which DataBean.transform sets
                // from the list-level flag.
                resp.isFareOrder = isFareOrder;
                resp.communityName = communityName;
                resp.carNum = carNumber;
                resp.userPhone = mobileNum;
                // The flag picks the counterpart. When true the order points at ownerId, otherwise
                // at passengerId.
                resp.toUserId = isFareOrder ? ownerId : passengerId;
                resp.enterpriseName = enterpriseName;
                return resp;
            }

            public void setIsFareOrder(boolean isFareOrder) {
                this.isFareOrder = isFareOrder;
            }
        }
    }
}
