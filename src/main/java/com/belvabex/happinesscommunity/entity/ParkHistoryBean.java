/*
 * Holds one parking-history entry: car number, times, price and paid amount, order ids, park type,
 * pay details, a red-packet discount and whether parking can continue. Park type is a string code
 * compared with the class constants. isShowBottomView combines it with canContinuePark to decide
 * whether the history row shows its action buttons. getParkType and getEnTime return an empty
 * string instead of null.
 */
package com.belvabex.happinesscommunity.entity;

import java.io.Serializable;

public class ParkHistoryBean implements Serializable {

    /**
     * String codes that parkType is compared against; the comparison is by text, not by number.
     */
    public static final String Type_Park_Past_Close = "102";//Past Close
    public static final String Type_Park_Need_pay = "101";//need pay
    public static final String Type_Park_Commend = "103";//commend

    private String carNum;
    private String continueTime;
    private String enTime;
    private String endTime;
    private boolean isChangeCombo;
    /**
     * Amounts are doubles and read 0.0 when absent, while unitPriceNum is kept as text.
     */
    private double orderAllPay;//订单实付金额
    private String orderId;
    private String orderNo;
    private String parkType;
    private PayInfo pay;
    private String unitPriceNum;//单价
    private String startTime;
    private boolean canContinuePark;//继续停车按钮

    private double redPicketMoney;//当前的红包优惠金额

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getUnitPriceNum() {
        return unitPriceNum;
    }

    public void setUnitPriceNum(String unitPriceNum) {
        this.unitPriceNum = unitPriceNum;
    }

    public String getContinueTime() {
        return continueTime;
    }

    public void setContinueTime(String continueTime) {
        this.continueTime = continueTime;
    }

    /**
     * Null reads as "", so callers can call string methods on the result without a null check.
     */
    public String getParkType() {
        return parkType == null ? "" : parkType;
    }

    public void setParkType(String parkType) {
        this.parkType = parkType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public boolean isChangeCombo() {
        return isChangeCombo;
    }

    public void setChangeCombo(boolean changeCombo) {
        isChangeCombo = changeCombo;
    }

    public String getEnTime() {
        return enTime == null ? "" : enTime;
    }

    public void setEnTime(String enTime) {
        this.enTime = enTime;
    }

    public PayInfo getPay() {
        return pay;
    }

    public void setPay(PayInfo pay) {
        this.pay = pay;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public double getRedPicketMoney() {
        return redPicketMoney;
    }

    public void setRedPicketMoney(double redPicketMoney) {
        this.redPicketMoney = redPicketMoney;
    }

    public double getOrderAllPay() {
        return orderAllPay;
    }

    public void setOrderAllPay(double orderAllPay) {
        this.orderAllPay = orderAllPay;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isCanContinuePark() {
        return canContinuePark;
    }

    public void setCanContinuePark(boolean canContinuePark) {
        this.canContinuePark = canContinuePark;
    }

    //订单历史按钮 显示 缴纳费用 、继续停车 按钮
    public boolean isShowBottomView(){
        // Returns true when parking can continue or the type is the need-pay code "101". For
        // example, canContinuePark false with parkType "101" gives true, and with "102" gives
        // false. Calling equalsIgnoreCase on the constant means a null parkType gives false
        // instead of throwing.
        return canContinuePark||Type_Park_Need_pay.equalsIgnoreCase(parkType);
    }
}
