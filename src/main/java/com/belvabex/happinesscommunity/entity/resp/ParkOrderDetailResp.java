/*
 * Carries a parking order detail response and maps it onto the general ServeOrderDetailBean used
 * for service order details. The single transform builds the outer bean and three nested parts: a
 * company-side address bean, a person-side address bean, and a ParkOrderDetailBodyBean with the
 * parking specifics. The house name, user name and mobile number are reused in more than one part.
 * Money, invoice and payment fields are copied straight across. Only the red packet amount is
 * converted and the price text formatted.
 */
package com.belvabex.happinesscommunity.entity.resp;

import android.text.TextUtils;

import com.belvabex.happinesscommunity.entity.Mapper;
import com.belvabex.happinesscommunity.entity.ParkOrderDetailBodyBean;
import com.belvabex.happinesscommunity.entity.ServeOrderDetailBean;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.Utils;

import java.util.ArrayList;

public class ParkOrderDetailResp extends BaseEntity {

    private OrderDetailResp data;

    public OrderDetailResp getData() {
        return data;
    }

    public void setData(OrderDetailResp data) {
        this.data = data;
    }

    public static class OrderDetailResp implements Mapper<ServeOrderDetailBean>{

        private String communityId;   //社区id
        private String communityName;
        private String userId;      //用户id
        private String enterpriseId;      //物业标识
        private String subId;      //子项标识
        private String enterpriseName;    //物业公司名称
        private String carPlaceRuleId;    //计费规则标识
        private String busId;
        private String userName;    //用户姓名
        private String sex;        //性别
        private String menuType;
        private String userType;
        private String subName;     //子项名称
        private String menuCost;
        private String orderNum;
        private String mobileNum;
        private String intime;
        private String pubobj;
        private String isAuthority; //是否需要审批
        private String enterpriseHouseId;      //房屋id
        private String enterpriseHouseName;    //房屋名字
        private String payNo;
        private String moneyType;
        private String isPay;
        private ArrayList<Integer> payType;
        private String orderId;
        private String isStatus;
        private String orderStatus;
        private String buyNum;
        private Object payTime;
        private String inuser;
        private String orderType;
        private String updateUser;
        private String subPhone;
        private String endTime;
        private String invoiceType;
        private String startTime;
        private String referTime;
        private double orderMoneyTotal;
        private double orderMoneyReal;
        private String invoiceName;
        private String placeType;
        private String identity;
        private Object updateTime;
        private String redPacketId;
        private String redPacketMoney;
        private String orderRemark;
        private String carNum;
        private String waitPayTime;

        @Override
        public ServeOrderDetailBean transform() {
            ServeOrderDetailBean serveOrderDetailBean = new ServeOrderDetailBean();
            serveOrderDetailBean.setOrderStatus(orderStatus);
            serveOrderDetailBean.setOrderNumber(orderNum);
            serveOrderDetailBean.setEmptyPayTime(waitPayTime);
            serveOrderDetailBean.setSubmitOrderTime(referTime);
            serveOrderDetailBean.setServicePhone(mobileNum);

            // The company-side bean takes the house name as its address and the user's name and
            // mobile number as operator details. The same three values are reused below for the
            // person-side bean.
            ServeOrderDetailBean.CompanyAddressBean companyAddressBean = new ServeOrderDetailBean.CompanyAddressBean();
            companyAddressBean.setCompanyAddress(enterpriseHouseName);
            companyAddressBean.setCompanyName(enterpriseName);
            companyAddressBean.setOperatorName(userName);
            companyAddressBean.setOperatorPhone(mobileNum);

            serveOrderDetailBean.setCompanyAddressBean(companyAddressBean);
            serveOrderDetailBean.setChoosePayTypeList(payType);

            ServeOrderDetailBean.PersonAddressBean personAddressBean = new ServeOrderDetailBean.PersonAddressBean();
            personAddressBean.setConsigneeAddress(enterpriseHouseName);
            personAddressBean.setConsigneePeople(userName);
            personAddressBean.setConsigneePhone(mobileNum);

            serveOrderDetailBean.setPersonAddressBean(personAddressBean);

            ParkOrderDetailBodyBean parkOrderDetailBodyBean = new ParkOrderDetailBodyBean();
            // TextUtils.isEmpty treats both null and an empty string as empty, so either one shows
            // the fallback text 无 (none) instead of a blank remark.
            parkOrderDetailBodyBean.setRemark(TextUtils.isEmpty(orderRemark) ? "无" : orderRemark);
            // buyNum is a String in this response, unlike the int in the history entry, so it is
            // passed through without formatting.
            parkOrderDetailBodyBean.setBuyNumber(buyNum);
            parkOrderDetailBodyBean.setCarNumber(carNum);
            // menuType is compared here as text: only the exact text 2, with case ignored, selects
            // 月, and any other text, null included, selects 年. For example, a menuCost that
            // converts to 150 with menuType 2 gives 150元/月.
            parkOrderDetailBodyBean.setPriceUnit(String.format("%s元/%s", Utils.getIntByStr(menuCost), "2".equalsIgnoreCase(menuType) ? "月" : "年"));
            parkOrderDetailBodyBean.setUseDateTime(String.format("%s~%s",startTime,endTime));

            serveOrderDetailBean.setServeDetail(parkOrderDetailBodyBean);

            // The body bean gets its service name after it has been handed to setServeDetail.
            // Moving this line has no effect only if setServeDetail keeps the same object rather
            // than a copy.
            parkOrderDetailBodyBean.setServiceName(subName);
            serveOrderDetailBean.setTotalMoney(orderMoneyTotal);
            serveOrderDetailBean.setRealMoney(orderMoneyReal);
            serveOrderDetailBean.setPayType(moneyType);
            serveOrderDetailBean.setIsPay(isPay);
            serveOrderDetailBean.setRedPacketMoney(StringUtils.toDouble(redPacketMoney));
            serveOrderDetailBean.setInvoiceType(invoiceType);
            serveOrderDetailBean.setInvoiceHead(invoiceName);
            // This second setServicePhone call comes after the first one, made with mobileNum, so
            // subPhone is the last value passed. Swapping the order of the two calls changes which
            // number the bean receives.
            serveOrderDetailBean.setServicePhone(subPhone);
            return serveOrderDetailBean;
        }

    }
}
