/*
 * Holds the same evaluation fields as AppraiseInfo, but stores the current appraiseQuality and
 * appraiseSpeed as ints. buildBean reads nine keys from a JSONObject through JSONHelper, including
 * the reply content and the reply flag. The old-rating, objId, order, address, replyUser and
 * replyTime fields stay null or 0 until their setters are called.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.utils.JSONHelper;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 评价信息
 */
public class AssessInfo implements Serializable {

    /**
     * Fixed serialization id, so serialized instances stay readable by this class as long as its
     * fields remain compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Package-access fields can be written directly by other classes in this package, bypassing
     * the setters.
     */
    String appraiseAgain;
    String appraiseContent;
    /**
     * Int scores read 0 when never set or not filled, so a score of 0 cannot be told apart from a
     * missing rating.
     */
    int appraiseQuality;
    int appraiseSpeed;
    String appraiseUser;
    String appraiseUserName;
    String objId;
    String oldAppraiseContent;
    int oldAppraiseSpeed;
    String oldAppraiseTime;
    int oldAppraiseQuality;
    String replyUser;
    String orderNum;
    String replyContent;
    String replyTime;
    int isReply;
    int appraiseType;
    String userAddress;
    String orderid;// 订单Id

    public String getObjId() {
        return objId;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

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

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public int getIsReply() {
        return isReply;
    }

    public void setIsReply(int isReply) {
        this.isReply = isReply;
    }

    public int getAppraiseQuality() {
        return appraiseQuality;
    }

    public void setAppraiseQuality(int appraiseQuality) {
        this.appraiseQuality = appraiseQuality;
    }

    public int getAppraiseSpeed() {
        return appraiseSpeed;
    }

    public void setAppraiseSpeed(int appraiseSpeed) {
        this.appraiseSpeed = appraiseSpeed;
    }

    /**
     * Builds a new instance from o with nine keys: the appraise fields, appraiseType, the user
     * fields, replyContent and isReply. What an absent key yields depends on JSONHelper.
     */
    public static AssessInfo buildBean(JSONObject o) {
        AssessInfo appraiseInfo = new AssessInfo();
        appraiseInfo.setAppraiseAgain(JSONHelper.getString(o, "appraiseAgain"));
        appraiseInfo.setAppraiseContent(JSONHelper.getString(o, "appraiseContent"));
        // Read with getInt here, while AppraiseInfo.buildBean reads these same keys with
        // getString, so code that moves data between the two classes must convert the scores.
        appraiseInfo.setAppraiseQuality(JSONHelper.getInt(o, "appraiseQuality"));
        appraiseInfo.setAppraiseSpeed(JSONHelper.getInt(o, "appraiseSpeed"));
        appraiseInfo.setAppraiseType(JSONHelper.getInt(o, "appraiseType"));
        appraiseInfo.setAppraiseUser(JSONHelper.getString(o, "appraiseUser"));
        appraiseInfo.setAppraiseUserName(JSONHelper.getString(o, "appraiseUserName"));
        // Only the reply text and flag are taken from o. replyUser and replyTime are not read and
        // stay null.
        appraiseInfo.setReplyContent(JSONHelper.getString(o, "replyContent"));
        appraiseInfo.setIsReply(JSONHelper.getInt(o, "isReply"));
        return appraiseInfo;
    }
}
