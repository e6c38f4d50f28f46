/*
 * Holds the body of a service order as the app sends it. The caller fills it only through setters,
 * and no getters read it back. A serializer such as Gson, which the class comment names, reads the
 * private fields by name, so each field name becomes a key of the sent body.
 */
package com.belvabex.happinesscommunity.entity;

/**
 * The order as it is sent (Gson).
 */
public class SubmitOrderInfoBean {
    /**
     * Any field whose setter is never called stays null. With Gson's default settings, null fields
     * are left out of the output entirely.
     */
    private String addressId;
    private String communityId;
    /**
     * This value is sent as a string, but ServicePeriod.DataBean holds isOpenTime as an int, so
     * the caller must convert it, for example 0 to "0".
     */
    private String isOpenTime;
    /**
     * This is the only primitive field. Left unset it is still sent, as 0 and not null, so a
     * caller that skips it sends moneyType 0.
     */
    private int moneyType;
    private String orderDate;
    private String orderTime;
    private String subjectId;
    private String userAddress;
    /**
     * The name is spelled this way on purpose and must stay so, because the serializer uses it as
     * the key exactly as written.
     */
    private String orderCreateClassfiy;
    private String enterpriseId;
    private String enterpriseAddress;
    private String enterpriseHouseId;
    private String enterpriseName;
    private String redPacketId;
    private String invoiceType;
    private String orderRemark;
    private String userName;
    private String userPhone;

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public void setIsOpenTime(String isOpenTime) {
        this.isOpenTime = isOpenTime;
    }

    public void setMoneyType(int moneyType) {
        this.moneyType = moneyType;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public void setOrderCreateClassfiy(String orderCreateClassfiy) {
        this.orderCreateClassfiy = orderCreateClassfiy;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public void setEnterpriseAddress(String enterpriseAddress) {
        this.enterpriseAddress = enterpriseAddress;
    }

    public void setEnterpriseHouseId(String enterpriseHouseId) {
        this.enterpriseHouseId = enterpriseHouseId;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public void setRedPacketId(String redPacketId) {
        this.redPacketId = redPacketId;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
