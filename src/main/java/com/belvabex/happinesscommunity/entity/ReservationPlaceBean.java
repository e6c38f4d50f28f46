/*
 * Turns the flat detail of a meeting place booking into the shared ServeOrderDetailBean that the
 * order screen shows. transform() fills the top-level order fields, builds a CompanyAddressBean
 * from the enterprise and user fields, and builds a MeetOrderDetailBean as serveDetail. Empty or
 * missing values become defaults so the screen need not check them. transform() reads fields only,
 * so it can be called more than once, but each call builds new beans.
 */
package com.belvabex.happinesscommunity.entity;

import android.text.TextUtils;
import com.belvabex.happinesscommunity.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The detail of a meeting place booking.
 */
public class ReservationPlaceBean implements Mapper<ServeOrderDetailBean> {
    /**
     * These fields have no setters, so they are filled from outside by reflection, as a JSON
     * parser does; each name must match its key in the answer.
     */
    private String orderStatus;
    private String orderNum;
    private String waitPayTime;
    private String referTime;
    private String subPhone;
    private String enterpriseName;
    private String enterpriseHouseName;
    private String userName;
    private String mobileNum;
    private ArrayList<Integer> payType;
    private double orderMoneyTotal;
    private double orderMoneyReal;
    private String moneyType;
    private String isPay;
    /**
     * Kept as text here and turned into a double only in transform().
     */
    private String redPacketMoney;
    private String invoiceType;
    private String invoiceName;
    private String placeId;
    private String meetPlaceName;
    private String meetPic;
    private String orderRemark;
    private List<String> matingList;
    private List<String> serviceList;
    private List<MeetSessionItemBean> scheduleList;

    /**
     * The result is always a company order: personOrder stays false and personAddressBean stays
     * null, because only the enterprise fields exist here.
     */
    @Override
    public ServeOrderDetailBean transform() {
        ServeOrderDetailBean bean = new ServeOrderDetailBean();
        bean.setOrderStatus(orderStatus);
        bean.setOrderNumber(orderNum);
        bean.setEmptyPayTime(waitPayTime);
        bean.setSubmitOrderTime(referTime);
        bean.setServicePhone(subPhone);

        ServeOrderDetailBean.CompanyAddressBean companyAddressBean = new ServeOrderDetailBean.CompanyAddressBean();
        companyAddressBean.setCompanyName(enterpriseName);
        companyAddressBean.setCompanyAddress(enterpriseHouseName);
        companyAddressBean.setOperatorName(userName);
        companyAddressBean.setOperatorPhone(mobileNum);
        bean.setCompanyAddressBean(companyAddressBean);

        MeetOrderDetailBean detail = new MeetOrderDetailBean();
        detail.setPlaceId(placeId);
        detail.setMeetPlaceName(meetPlaceName);
        detail.setMeetPic(meetPic);
        // TextUtils.isEmpty is true for both null and "", so either one shows the placeholder text
        // instead of a blank remark.
        detail.setRemark(TextUtils.isEmpty(orderRemark) ? "无" : orderRemark);
        // A missing list becomes a new empty ArrayList, so the screen can loop over the list
        // without a null check; a present list is passed on as the same object.
        detail.setMatingList(matingList == null ? new ArrayList<String>() : matingList);
        detail.setServiceList(serviceList == null ? new ArrayList<String>() : serviceList);
        detail.setScheduleList(scheduleList == null ? new ArrayList<MeetSessionItemBean>() : scheduleList);
        bean.setServeDetail(detail);

        // Unlike the lists above, payType is passed as it is and may still be null.
        bean.setChoosePayTypeList(payType);
        bean.setTotalMoney(orderMoneyTotal);
        bean.setRealMoney(orderMoneyReal);
        bean.setPayType(moneyType);
        bean.setIsPay(isPay);
        bean.setRedPacketMoney(StringUtils.toDouble(redPacketMoney));
        bean.setInvoiceType(invoiceType);
        bean.setInvoiceHead(invoiceName);
        return bean;
    }
}
