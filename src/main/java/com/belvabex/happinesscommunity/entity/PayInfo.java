/*
 * Carries the details of an order being paid, and can be passed whole between components because
 * it is Serializable. Most members are plain getter and setter pairs. Two getters reshape the
 * stored value: the order money is kept as the string it was set with and parsed on each read, and
 * a null order id reads as an empty string. Two fields start with nonzero defaults that hold until
 * a setter replaces them.
 */
package com.belvabex.happinesscommunity.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class PayInfo implements Serializable {
    private double orderAllMoney;
    private String orderMoney;
    private String orderId;
    private String orderCode;
    private ArrayList<Integer> payType;
    /**
     * Starts at 1 rather than 0, so an instance whose setter is never called still reports 1.
     */
    private int orderCreateClassfiy = 1;
    /**
     * Starts at 10, and getOnlinePayDiscount returns this until setOnlinePayDiscount is called.
     */
    private double onlinePayDiscount = 10;
    private String referTime;
    private String serverName;
    private double redPacketMoney;
    private int paySubCode;
    //支付方式
    private String thirdPayConfigType;

    public double getRedPacketMoney() {
        return redPacketMoney;
    }

    public void setRedPacketMoney(double redPacketMoney) {
        this.redPacketMoney = redPacketMoney;
    }

    public double getOnlinePayDiscount() {
        return onlinePayDiscount;
    }

    public void setOnlinePayDiscount(double onlinePayDiscount) {
        this.onlinePayDiscount = onlinePayDiscount;
    }

    public double getOrderAllMoney() {
        return orderAllMoney;
    }

    public void setOrderAllMoney(double orderAllMoney) {
        this.orderAllMoney = orderAllMoney;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public int getOrderCreateClassfiy() {
        return orderCreateClassfiy;
    }

    public void setOrderCreateClassfiy(int orderCreateClassfiy) {
        this.orderCreateClassfiy = orderCreateClassfiy;
    }

    public String getReferTime() {
        return referTime;
    }

    public void setReferTime(String referTime) {
        this.referTime = referTime;
    }

    /**
     * Parses the stored string on every call. "12.5" gives 12.5, while null or a string that
     * Double.parseDouble rejects, such as "abc", gives 0, so a caller can't tell a bad amount from
     * a zero one.
     */
    public double getOrderMoney() {
        double result = 0;
        if (orderMoney != null) {
            try {
                result = Double.parseDouble(orderMoney);
            } catch (NumberFormatException e) {
                // 非数字金额按0处理
            }
        }
        return result;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public ArrayList<Integer> getPayType() {
        return payType;
    }

    public void setPayType(ArrayList<Integer> payType) {
        this.payType = payType;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderId() {
        // A null id is returned as "" while the field itself stays null.
        return orderId == null ? "" : orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getPaySubCode() {
        return paySubCode;
    }

    public void setPaySubCode(int paySubCode) {
        this.paySubCode = paySubCode;
    }

    public String getThirdPayConfigType() {
        return thirdPayConfigType;
    }

    public void setThirdPayConfigType(String thirdPayConfigType) {
        this.thirdPayConfigType = thirdPayConfigType;
    }


}
