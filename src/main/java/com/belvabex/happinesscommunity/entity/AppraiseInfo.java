/*
 * Carries one evaluation record: the current rating text and scores, an earlier rating, a reply,
 * and order and address details. buildBean fills only seven of these fields from a JSONObject
 * through JSONHelper. Every other field stays null or 0 until its setter is called. Here the
 * current quality and speed scores are strings, while the earlier scores are ints.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.utils.JSONHelper;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 评价信息
 */
public class AppraiseInfo implements Serializable {
    /**
     * Fixed serialization id, so stored or passed instances keep matching this class as long as
     * its fields stay compatible. Change it only when the serialized form changes in a way that
     * can no longer match.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Fields have package access, so other classes in this package can read and write them
     * directly and bypass the setters.
     */
    String appraiseAgain;
    String appraiseContent;
    String appraiseQuality;
    String appraiseSpeed;
    String appraiseUser;
    String appraiseUserName;
    String objId;
    String oldAppraiseContent;
    /**
     * The old scores are ints while the current appraiseQuality and appraiseSpeed are strings, so
     * comparing old and new scores needs a conversion.
     */
    int oldAppraiseSpeed;
    String oldAppraiseTime;
    int oldAppraiseQuality;
    String replyUser;
    String orderNum;
    String replyContent;
    String replyTime;
    /**
     * An int flag that reads 0 when never set, which is also the value left by buildBean, since
     * buildBean never reads it.
     */
    int isReply;
    int appraiseType;
    String userAddress;
    /**
     * Kept separate from orderNum. The two are set and read independently, and buildBean fills
     * neither.
     */
    String orderid;// 订单Id

    public int getOldAppraiseQuality() {
        return oldAppraiseQuality;
    }

    public void setOldAppraiseQuality(int oldAppraiseQuality) {
        this.oldAppraiseQuality = oldAppraiseQuality;
    }

    public String getReplyUser() {
        return replyUser;
    }

    public void setReplyUser(String replyUser) {
        this.replyUser = replyUser;
    }

    public String getOldAppraiseTime() {
        return oldAppraiseTime;
    }

    public void setOldAppraiseTime(String oldAppraiseTime) {
        this.oldAppraiseTime = oldAppraiseTime;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getOldAppraiseContent() {
        return oldAppraiseContent;
    }

    public void setOldAppraiseContent(String oldAppraiseContent) {
        this.oldAppraiseContent = oldAppraiseContent;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public int getAppraiseType() {
        return appraiseType;
    }

    public void setAppraiseType(int appraiseType) {
        this.appraiseType = appraiseType;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public String getAppraiseAgain() {
        return appraiseAgain;
    }

    public void setAppraiseAgain(String appraiseAgain) {
        this.appraiseAgain = appraiseAgain;
    }

    public String getAppraiseUser() {
        return appraiseUser;
    }

    public void setAppraiseUser(String appraiseUser) {
        this.appraiseUser = appraiseUser;
    }

    public int getOldAppraiseSpeed() {
        return oldAppraiseSpeed;
    }

    public void setOldAppraiseSpeed(int oldAppraiseSpeed) {
        this.oldAppraiseSpeed = oldAppraiseSpeed;
    }

    public int getIsReply() {
        return isReply;
    }

    public void setIsReply(int isReply) {
        this.isReply = isReply;
    }

    public String getAppraiseUserName() {
        return appraiseUserName;
    }

    public void setAppraiseUserName(String appraiseUserName) {
        this.appraiseUserName = appraiseUserName;
    }

    public String getAppraiseContent() {
        return appraiseContent;
    }

    public void setAppraiseContent(String appraiseContent) {
        this.appraiseContent = appraiseContent;
    }

    public String getObjId() {
        return objId;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public String getAppraiseQuality() {
        return appraiseQuality;
    }

    public void setAppraiseQuality(String appraiseQuality) {
        this.appraiseQuality = appraiseQuality;
    }

    public String getAppraiseSpeed() {
        return appraiseSpeed;
    }

    public void setAppraiseSpeed(String appraiseSpeed) {
        this.appraiseSpeed = appraiseSpeed;
    }

    /**
     * Creates a fresh instance and copies seven keys from o: appraiseAgain, appraiseContent,
     * appraiseQuality, appraiseSpeed, appraiseType, appraiseUser and appraiseUserName. Reply,
     * old-rating, objId, order and address fields are not read and keep null or 0. What a missing
     * key yields depends on JSONHelper.getString and getInt.
     */
    public static AppraiseInfo buildBean(JSONObject o) {
        AppraiseInfo appraiseInfo = new AppraiseInfo();
        appraiseInfo.setAppraiseAgain(JSONHelper.getString(o, "appraiseAgain"));
        appraiseInfo.setAppraiseContent(JSONHelper.getString(o, "appraiseContent"));
        // Quality and speed are read with getString to match their String fields here, while
        // appraiseType just below is read with getInt.
        appraiseInfo.setAppraiseQuality(JSONHelper.getString(o, "appraiseQuality"));
        appraiseInfo.setAppraiseSpeed(JSONHelper.getString(o, "appraiseSpeed"));
        appraiseInfo.setAppraiseType(JSONHelper.getInt(o, "appraiseType"));
        appraiseInfo.setAppraiseUser(JSONHelper.getString(o, "appraiseUser"));
        appraiseInfo.setAppraiseUserName(JSONHelper.getString(o, "appraiseUserName"));
        return appraiseInfo;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }
}
