/*
 * Holds one order: poster details, time, passenger count, start and end places, annexes, goods
 * name, price, car number and a status string, exposed both as public fields and as getter/setter
 * pairs. The status constants, compared ignoring case, drive three helpers that decide what a fare
 * order shows: a waiting label, the car number, or a cancel option. Every helper first requires
 * isFareOrder, so for any other order all three return false.
 */
package com.belvabex.happinesscommunity.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FastCarOrder implements Serializable {
    //订单未完成
    public static final String Order_UnComplete = "1";
    //订单完成
    public static final String Order_Complete = "2";
    //订单取消
    public static final String Order_Cancel = "3";
    //等待接单，（没到可以接单时间）
    public static final String Order_Whit_Accept = "0";

    //发布帖子人头像
    public String userImg;

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    //性别
    public boolean isMan;

    public boolean isMan() {
        return isMan;
    }

    public void setMan(boolean man) {
        isMan = man;
    }

    public String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    //用车时间
    public String dateTime;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    //乘车人数
    public String peopleNumber;

    public String getPeopleNumber() {
        return peopleNumber;
    }

    public void setPeopleNumber(String peopleNumber) {
        this.peopleNumber = peopleNumber;
    }

    //起点
    public String startPlace;

    public String getStartPlace() {
        return startPlace;
    }

    public void setStartPlace(String startPlace) {
        this.startPlace = startPlace;
    }

    //终点
    public String endPlace;

    public String getEndPlace() {
        return endPlace;
    }

    public void setEndPlace(String endPlace) {
        this.endPlace = endPlace;
    }

    //是否支付了服务费
    public boolean isPayMoney;

    public boolean isPayMoney() {
        return isPayMoney;
    }

    public void setPayMoney(boolean payMoney) {
        isPayMoney = payMoney;
    }

    public List<AnnexBean> annexBeanList;
    public List<AnnexBean> getAnnexBeanList() {
        // When the field is null a fresh empty list is returned but not stored, so items added to
        // it are lost; once a list is set, the stored list itself is returned.
        return annexBeanList == null ? new ArrayList<AnnexBean>() : annexBeanList;
    }

    public void setAnnexBeanList(List<AnnexBean> annexBeanList) {
        this.annexBeanList = annexBeanList;
    }

    //货物名称
    public String goodName;

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    //价格
    public String payMoney;

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    //是否发现车
    public boolean isFareOrder;

    public boolean isFareOrder() {
        return isFareOrder;
    }

    public void setFareOrder(boolean fareOrder) {
        isFareOrder = fareOrder;
    }

    public String carNum;

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String userPhone;

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String communityName;

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    //订单id
    public String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    //订单状态
    public String orderStatus;

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String toUserId;

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String enterpriseName;

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    //当用车时间没到，不可接单，要显示“等待接单”
    public boolean isWhitAcceptFare() {
        // Example: a fare order with status "0" gives true here, while "1" or null gives false.
        return isFareOrder && Order_Whit_Accept.equalsIgnoreCase(orderStatus);
    }

    //当接单成功才显示车牌号，否则不显示
    public boolean isCarNumShow(){
        // A null orderStatus does not equal "0", so a fare order with a non-empty car number and
        // no status still shows it; example: status "2" with a car number set gives true, status
        // "0" gives false whatever the car number.
        return isFareOrder && !TextUtils.isEmpty(carNum) && !Order_Whit_Accept.equalsIgnoreCase(orderStatus);
    }

    //未完成显示订单取消，完成不显示
    public boolean isCancelShow(){
        // Only status "1" qualifies; "2", "3", "0" or null give false.
        return isFareOrder && Order_UnComplete.equalsIgnoreCase(orderStatus);
    }
}
