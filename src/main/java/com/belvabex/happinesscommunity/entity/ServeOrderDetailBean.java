/*
 * Describes one service order as the detail screen shows it, whatever the service is. Mappers such
 * as ReservationPlaceBean.transform() fill it through its setters. The screen reads the shared
 * fields directly. It reads the service-specific body from serveDetail after checking the body's
 * type. getOrderStatusStr() derives the status label from orderStatus.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.utils.OrderUtils;

import java.util.ArrayList;

/**
 * The detail of a service order (parking, meeting place) as its screen shows it.
 */
public class ServeOrderDetailBean {
    private String orderStatus;
    private String emptyPayTime;
    private String orderNumber;
    private String submitOrderTime;
    private String servicePhone;
    /**
     * This flag tells which address bean applies. It defaults to false, which means company, so a
     * mapper that builds a person order must set it and personAddressBean together.
     */
    private boolean personOrder;
    /**
     * Only one of this and companyAddressBean is expected to be set. The other stays null, so the
     * screen must pick one by isPersonOrder() and not by checking for null.
     */
    private PersonAddressBean personAddressBean;
    private CompanyAddressBean companyAddressBean;
    /**
     * Money is held as double. totalMoney, realMoney and redPacketMoney are stored separately, and
     * nothing here checks that they agree.
     */
    private double totalMoney;
    private double realMoney;
    private double redPacketMoney;
    private String payType;
    /**
     * isPay and payType are strings, unlike choosePayTypeList, which holds Integer codes, so they
     * must be compared as text.
     */
    private String isPay;
    private String invoiceType;
    private String invoiceHead;
    /**
     * The setter stores the given list itself, so later changes made by the caller to that list
     * show up here too.
     */
    private ArrayList<Integer> choosePayTypeList;
    /**
     * The body of the order (ParkOrderDetailBodyBean, MeetOrderDetailBean).
     */
    private Object serveDetail;

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getEmptyPayTime() {
        return emptyPayTime;
    }

    public void setEmptyPayTime(String emptyPayTime) {
        this.emptyPayTime = emptyPayTime;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getSubmitOrderTime() {
        return submitOrderTime;
    }

    public void setSubmitOrderTime(String submitOrderTime) {
        this.submitOrderTime = submitOrderTime;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public boolean isPersonOrder() {
        return personOrder;
    }

    public void setPersonOrder(boolean personOrder) {
        this.personOrder = personOrder;
    }

    public PersonAddressBean getPersonAddressBean() {
        return personAddressBean;
    }

    public void setPersonAddressBean(PersonAddressBean personAddressBean) {
        this.personAddressBean = personAddressBean;
    }

    public CompanyAddressBean getCompanyAddressBean() {
        return companyAddressBean;
    }

    public void setCompanyAddressBean(CompanyAddressBean companyAddressBean) {
        this.companyAddressBean = companyAddressBean;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public double getRealMoney() {
        return realMoney;
    }

    public void setRealMoney(double realMoney) {
        this.realMoney = realMoney;
    }

    public double getRedPacketMoney() {
        return redPacketMoney;
    }

    public void setRedPacketMoney(double redPacketMoney) {
        this.redPacketMoney = redPacketMoney;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getIsPay() {
        return isPay;
    }

    public void setIsPay(String isPay) {
        this.isPay = isPay;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceHead() {
        return invoiceHead;
    }

    public void setInvoiceHead(String invoiceHead) {
        this.invoiceHead = invoiceHead;
    }

    public ArrayList<Integer> getChoosePayTypeList() {
        return choosePayTypeList;
    }

    public void setChoosePayTypeList(ArrayList<Integer> choosePayTypeList) {
        this.choosePayTypeList = choosePayTypeList;
    }

    public Object getServeDetail() {
        return serveDetail;
    }

    /**
     * The parameter is an Object, so nothing stops a wrong type from being stored. Readers must
     * check it with instanceof before they cast it.
     */
    public void setServeDetail(Object serveDetail) {
        this.serveDetail = serveDetail;
    }

    /**
     * The label of orderStatus ("1" unpaid, "2" done, "3" closed).
     */
    public String getOrderStatusStr() {
        // A null status gives an empty label. Any other value goes through the meeting order table
        // in OrderUtils, whatever kind of body serveDetail holds.
        return orderStatus == null ? "" : OrderUtils.getMeetOrderStatus(orderStatus);
    }

    /**
     * Holds the consignee's name, phone and address for an order placed by a person.
     */
    public static class PersonAddressBean {
        private String consigneePeople;
        private String consigneePhone;
        private String consigneeAddress;

        public String getConsigneePeople() {
            return consigneePeople;
        }

        public void setConsigneePeople(String consigneePeople) {
            this.consigneePeople = consigneePeople;
        }

        public String getConsigneePhone() {
            return consigneePhone;
        }

        public void setConsigneePhone(String consigneePhone) {
            this.consigneePhone = consigneePhone;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public void setConsigneeAddress(String consigneeAddress) {
            this.consigneeAddress = consigneeAddress;
        }
    }

    /**
     * Holds the company's name and address together with the name and phone of the user who placed
     * the order for it. ReservationPlaceBean fills it from enterpriseName, enterpriseHouseName,
     * userName and mobileNum.
     */
    public static class CompanyAddressBean {
        private String companyName;
        private String companyAddress;
        private String operatorName;
        private String operatorPhone;

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public String getOperatorPhone() {
            return operatorPhone;
        }

        public void setOperatorPhone(String operatorPhone) {
            this.operatorPhone = operatorPhone;
        }
    }
}
