/*
 * Carries a parking order through confirmation. The car, menu, cost, count, period and total are
 * read through getters, while the red packet, remark, business id, invoice details, money type and
 * enterprise house name are filled in through setters. Being Serializable, the whole object can be
 * handed on at once.
 */
package com.belvabex.happinesscommunity.entity;

import java.io.Serializable;

/**
 * A parking order to confirm (sent back with Gson once confirmed).
 */
public class PlaceInfoOrderBean implements Serializable {
    /**
     * The parking rule the order is for.
     */
    private String carPlaceRuleId;
    private String carNum;
    /**
     * 2 monthly, 3 yearly.
     */
    private int menuType;
    /**
     * Nothing here ties orderMoneyTotal to menuCost and buyNum; each value is kept as given, and
     * buyNum is a string, not a number.
     */
    private double menuCost;
    private String buyNum;
    /**
     * startTime and endTime are strings and are not checked against each other here.
     */
    private String startTime;
    private String endTime;
    private double orderMoneyTotal;
    private String redPacketId;
    private String orderRemark;
    private String busId;
    private String invoiceType;
    private String invoiceName;
    private String moneyType;
    private String enterpriseHouseName;

    public String getCarNum() {
        return carNum;
    }

    public int getMenuType() {
        return menuType;
    }

    public double getMenuCost() {
        return menuCost;
    }

    public String getBuyNum() {
        return buyNum;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public double getOrderMoneyTotal() {
        return orderMoneyTotal;
    }

    /**
     * Each setter only stores its argument; none of them checks it.
     */
    public void setRedPacketId(String redPacketId) {
        this.redPacketId = redPacketId;
    }

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }

    public void setBusId(String busId) {
        this.busId = busId;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setInvoiceName(String invoiceName) {
        this.invoiceName = invoiceName;
    }

    public void setMoneyType(String moneyType) {
        this.moneyType = moneyType;
    }

    public void setEnterpriseHouseName(String enterpriseHouseName) {
        this.enterpriseHouseName = enterpriseHouseName;
    }
}
