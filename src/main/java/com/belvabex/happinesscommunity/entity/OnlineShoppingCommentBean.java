/*
 * Holds one shopping review. Gson annotations map the JSON names nickname, content, grade, time
 * and image onto the appraise fields and the picture list, and fields without an annotation are
 * matched by their own names. The only constructor fills content, time and picture list for
 * building a review locally. All other fields stay null until set.
 */
package com.belvabex.happinesscommunity.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OnlineShoppingCommentBean {

    /**
     * content : 太棒啦
     * grade : 5
     * image : ["upload/20170804/201708040916175224793163.png"]
     * time : 2017-08-04 09:16:15
     */

    @SerializedName("nickname")
    private String appraiseUser;
    /**
     * Gson binds the JSON key named in each annotation instead of the field name. Renaming a Java
     * field leaves parsing intact, but changing an annotation string breaks it.
     */
    @SerializedName("content")
    private String appraiseContent;
    @SerializedName("grade")
    private String appraiseQuality;
    /**
     * With no annotation, this field and the ones after it bind to JSON keys spelled exactly like
     * the field names.
     */
    private String appraiseSpeed;
    @SerializedName("time")
    private String appraiseTime;
    private String appraiseType;
    private String isReply;
    private String replyContent;
    private String id;

    @SerializedName("image")
    private List<String> urlList;



    /**
     * The list reference is stored as given, so later changes the caller makes to that list show
     * through getUrlList.
     */
    public OnlineShoppingCommentBean(String commentMsg,String time,List<String> urlList) {
        this.appraiseContent=commentMsg;
        this.appraiseTime=time;
        this.urlList=urlList;
    }

    public List<String> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }

    public String getAppraiseUser() {
        return appraiseUser;
    }

    public void setAppraiseUser(String appraiseUser) {
        this.appraiseUser = appraiseUser;
    }

    public String getAppraiseContent() {
        return appraiseContent;
    }

    public void setAppraiseContent(String appraiseContent) {
        this.appraiseContent = appraiseContent;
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

    public String getAppraiseTime() {
        return appraiseTime;
    }

    public void setAppraiseTime(String appraiseTime) {
        this.appraiseTime = appraiseTime;
    }

    public String getAppraiseType() {
        return appraiseType;
    }

    public void setAppraiseType(String appraiseType) {
        this.appraiseType = appraiseType;
    }

    public String getIsReply() {
        return isReply;
    }

    public void setIsReply(String isReply) {
        this.isReply = isReply;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }
}
