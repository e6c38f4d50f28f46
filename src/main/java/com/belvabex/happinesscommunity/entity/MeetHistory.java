/*
 * Serializable record of one meeting order holding ids, order number, a needPay flag, time and
 * place Strings, a nested PayInfo and two money amounts; getters and setters store and return
 * values unchanged.
 */
package com.belvabex.happinesscommunity.entity;

import java.io.Serializable;

public class MeetHistory implements Serializable {

    /**
     * orderId : CBE5A6F4EA784BE7B61C1CE83BB13130
     * orderNum : 20161123153028
     * needPay : true
     * payEmptyTime : 1478939715000
     * meetContinueTime :
     * enTime : 1
     * meetPlace : 会议室
     * meetRoom : 会议室(223)
     * pay : {"totalFee":500,"outTradeNo":"1478937015688RD1","orderStatus":"0"}
     */

    private String orderId;
    private String orderNum;
    /**
     * False by default; changed only through setNeedPay.
     */
    private boolean needPay;
    /**
     * payEmptyTime, meetContinueTime and enTime are Strings even when they hold numbers, as in the
     * sample above, so callers parse them.
     */
    private String payEmptyTime;
    private String meetContinueTime;
    private String enTime;
    private String meetPlace;
    private String meetRoom;
    /**
     * Nested payment object, null until set; the sample shows it arriving as an object with its
     * own total fee, trade number and order status.
     */
    private PayInfo pay;
    /**
     * Both amounts are doubles defaulting to 0.0.
     */
    private double totalMoney;
    private double redPacketMoney;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public boolean isNeedPay() {
        return needPay;
    }

    public void setNeedPay(boolean needPay) {
        this.needPay = needPay;
    }

    public String getPayEmptyTime() {
        return payEmptyTime;
    }

    public void setPayEmptyTime(String payEmptyTime) {
        this.payEmptyTime = payEmptyTime;
    }

    public String getMeetContinueTime() {
        return meetContinueTime;
    }

    public void setMeetContinueTime(String meetContinueTime) {
        this.meetContinueTime = meetContinueTime;
    }

    public String getEnTime() {
        return enTime;
    }

    public void setEnTime(String enTime) {
        this.enTime = enTime;
    }

    public String getMeetPlace() {
        return meetPlace;
    }

    public void setMeetPlace(String meetPlace) {
        this.meetPlace = meetPlace;
    }

    public String getMeetRoom() {
        return meetRoom;
    }

    public void setMeetRoom(String meetRoom) {
        this.meetRoom = meetRoom;
    }

    public PayInfo getPay() {
        return pay;
    }

    public void setPay(PayInfo pay) {
        this.pay = pay;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    /**
     * getRedPacket and setRedPacket read and write redPacketMoney; the accessor name and the field
     * name differ.
     */
    public double getRedPacket() {
        return redPacketMoney;
    }

    public void setRedPacket(double redPacket) {
        this.redPacketMoney = redPacket;
    }
}
