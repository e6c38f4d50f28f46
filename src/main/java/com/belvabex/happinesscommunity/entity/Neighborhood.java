/*
 * Holds one neighbourhood topic post: content, author, times, attachments, tag, praise and reply
 * counts, price, referenced item, praise state, activity status and hot flag. Two getters smooth
 * over missing data: a null author becomes an empty User, and a null child type becomes 0. The tag
 * is exposed under the name label. Counts held as Integer can be null, whereas the int fields read
 * 0 when unset.
 */
package com.belvabex.happinesscommunity.entity;

import java.io.Serializable;
import java.util.List;

public class Neighborhood implements Serializable {
    private String id;
    private String topicContent;
    private User userSimple;
    private String intime;
    private List<AnnexBean> annexs;
    private String beginTime;
    private String topicTag;
    private String replayTime;
    /**
     * Unboxing a null topicPraise or topicMsgcnt into an int throws NullPointerException, so
     * callers check for null before doing arithmetic.
     */
    private Integer topicPraise;
    private Integer topicMsgcnt;
    private String price;
    private Integer referType;
    /**
     * The field is named isPraise, so its bean accessors are isPraise() and setPraise().
     */
    private boolean isPraise;
    private Integer childType;
    private String referId;
    private String referName;
    private int activityStatus;
    private int topicIsHot;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * A null author yields a new empty User on each call. The caller never gets null, but anything
     * set on that returned object is not kept.
     */
    public User getUserSimple() {
        return userSimple == null ? new User() : userSimple;
    }

    public void setUserSimple(User userSimple) {
        this.userSimple = userSimple;
    }

    public String getTopicContent() {
        return topicContent;
    }

    public void setTopicContent(String topicContent) {
        this.topicContent = topicContent;
    }

    public String getIntime() {
        return intime;
    }

    public void setIntime(String intime) {
        this.intime = intime;
    }

    public List<AnnexBean> getAnnexs() {
        return annexs;
    }

    public void setAnnexs(List<AnnexBean> annexs) {
        this.annexs = annexs;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getReplayTime() {
        return replayTime;
    }

    public void setReplayTime(String replayTime) {
        this.replayTime = replayTime;
    }

    public Integer getTopicPraise() {
        return topicPraise;
    }

    public void setTopicPraise(Integer topicPraise) {
        this.topicPraise = topicPraise;
    }

    /**
     * The label property is backed by topicTag, so getLabel and setLabel share the value that
     * field-name-based mapping knows as topicTag.
     */
    public String getLabel() {
        return topicTag;
    }

    public void setLabel(String label) {
        topicTag = label;
    }

    public Integer getTopicMsgcnt() {
        return topicMsgcnt;
    }

    public void setTopicMsgcnt(Integer topicMsgcnt) {
        this.topicMsgcnt = topicMsgcnt;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public Integer getReferType() {
        return referType;
    }

    public void setReferType(Integer referType) {
        this.referType = referType;
    }
    public boolean isPraise() {
        return isPraise;
    }

    public void setPraise(boolean praise) {
        isPraise = praise;
    }

    /**
     * Null reads as 0, so callers can compare or unbox the result without a null check.
     */
    public Integer getChildType() {

        return childType == null ? 0 : childType;
    }

    public void setChildType(Integer childType) {
        this.childType = childType;
    }

    public String getReferId() {
        return referId;
    }

    public void setReferId(String referId) {
        this.referId = referId;
    }

    public String getReferName() {
        return referName;
    }

    public void setReferName(String referName) {
        this.referName = referName;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }

    public int getTopicIsHot() {
        return topicIsHot;
    }

    public void setTopicIsHot(int topicIsHot) {
        this.topicIsHot = topicIsHot;
    }
}
