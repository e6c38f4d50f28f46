/*
 * Holds one message entry: title, icon, hint, a count, a time string, an int resource value, the
 * owning user, a reason code and a message type. Only getInfoType adds logic: it replaces a
 * missing type with the normal-message code, so callers never see null there.
 */
package com.belvabex.happinesscommunity.entity;

import java.io.Serializable;

public class MessageBean implements Serializable {
    private String infoTitle;
    private String infoIcon;
    /**
     * As an int, infoNum reads 0 rather than null when never set, and infoRes and msgReason behave
     * the same.
     */
    private int infoNum;
    private String infoHint;
    private String infoEntime;
    private int infoRes;
    private String userId;
    private int msgReason;
    private String infoType;//消息类型type 0普通，1调查问卷

    public String getInfoTitle() {
        return infoTitle;
    }

    public void setInfoTitle(String infoTitle) {
        this.infoTitle = infoTitle;
    }

    public String getInfoIcon() {
        return infoIcon;
    }

    public void setInfoIcon(String infoIcon) {
        this.infoIcon = infoIcon;
    }

    public int getInfoNum() {
        return infoNum;
    }

    public void setInfoNum(int infoNum) {
        this.infoNum = infoNum;
    }

    public String getInfoHint() {
        return infoHint;
    }

    public void setInfoHint(String infoHint) {
        this.infoHint = infoHint;
    }

    public String getInfoEntime() {
        return infoEntime;
    }

    public void setInfoEntime(String infoEntime) {
        this.infoEntime = infoEntime;
    }

    public int getInfoRes() {
        return infoRes;
    }

    public void setInfoRes(int infoRes) {
        this.infoRes = infoRes;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getMsgReason() {
        return msgReason;
    }

    public void setMsgReason(int msgReason) {
        this.msgReason = msgReason;
    }

    public String getInfoType() {
        // A null type reads as "0", so a message whose data omits the type is handled as the plain
        // kind. Any other stored value, including an empty string, is returned as is.
        return infoType == null ? "0" : infoType;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }
}
