/*
 * Holds one community activity record as plain string and integer fields with getters and setters,
 * plus a nested list of the users who joined it. The three type constants are the codes that
 * joinRange is compared against, and isCompanyActive works out its answer from joinRange on every
 * call instead of reading a stored flag. Both the bean and its nested user class implement
 * Serializable, so an instance can be passed whole between components.
 */
package com.belvabex.happinesscommunity.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 社区活动数据
 */

public class ActiveBean implements Serializable{
    /**
     * 社区活动
     */
    public static final String Active_Type_All  = "1";
    /**
     * 商户活动
     */
    public static final String Active_Type_Comapny = "2";
    /**
     * 员工活动
     */
    public static final String Active_Type_Staff = "3";

    private String intime;
    private String activityId;
    private String activityPic;
    private String activityTitle;
    private String applyEndDate;
    private String applyNote;
    private String applyStartDate;
    /**
     * Counts and statuses are primitives, so they read 0 when never set, and a real 0 cannot be
     * told apart from a missing value.
     */
    private int applyUserCount;
    private int approveStatus;
    private int commentCount;
    private String communityId;
    private String content;
    private String endDate;
    private String entime;
    private String id;
    private int isJoin;
    private String startDate;
    /**
     * Stays null until setJoinUserList is called, so code that iterates it must check for null
     * first.
     */
    private List<JoinUserListBean> joinUserList;
    /**
     * Not read by isCompanyActive(), which derives its result from joinRange, so assigning this
     * field does not change what that method returns.
     */
    private boolean isCompanyActive;
    private String applyStatus;
    /**
     * Changed only through setUserApply. Nothing else in this class updates it.
     */
    private boolean isUserApply;
    private String joinRange;


    /**
     * Gives an empty string in place of null so callers can compare or display it without a null
     * check. The stored field itself still stays null.
     */
    public String getJoinRange() {
        return joinRange == null ? "" : joinRange;
    }

    public void setJoinRange(String joinRange) {
        this.joinRange = joinRange;
    }

    /**
     * True only when joinRange equals "2", ignoring case. A null joinRange gives false because
     * equalsIgnoreCase returns false for a null argument. "1" or "3" also give false.
     */
    public boolean isCompanyActive() {
        return Active_Type_Comapny.equalsIgnoreCase(joinRange);
    }

    public boolean isUserApply() {
        return isUserApply;
    }

    public void setUserApply(boolean userApply) {
        isUserApply = userApply;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getIntime() {
        return intime;
    }

    public void setIntime(String intime) {
        this.intime = intime;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityPic() {
        return activityPic;
    }

    public void setActivityPic(String activityPic) {
        this.activityPic = activityPic;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getApplyEndDate() {
        return applyEndDate;
    }

    public void setApplyEndDate(String applyEndDate) {
        this.applyEndDate = applyEndDate;
    }

    public String getApplyNote() {
        return applyNote;
    }

    public void setApplyNote(String applyNote) {
        this.applyNote = applyNote;
    }

    public String getApplyStartDate() {
        return applyStartDate;
    }

    public void setApplyStartDate(String applyStartDate) {
        this.applyStartDate = applyStartDate;
    }

    public int getApplyUserCount() {
        return applyUserCount;
    }

    public void setApplyUserCount(int applyUserCount) {
        this.applyUserCount = applyUserCount;
    }

    public int getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEntime() {
        return entime;
    }

    public void setEntime(String entime) {
        this.entime = entime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsJoin() {
        return isJoin;
    }

    public void setIsJoin(int isJoin) {
        this.isJoin = isJoin;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public List<JoinUserListBean> getJoinUserList() {
        return joinUserList;
    }

    public void setJoinUserList(List<JoinUserListBean> joinUserList) {
        this.joinUserList = joinUserList;
    }

    /**
     * Serializable so that a serialized ActiveBean can carry its joinUserList entries along with
     * it, provided the list object holding them is serializable too.
     */
    public static class JoinUserListBean implements Serializable {
        private String joinUserName;
        private String joinUserPhoto;
        private String joinUserSex;

        public String getJoinUserName() {
            return joinUserName;
        }

        public void setJoinUserName(String joinUserName) {
            this.joinUserName = joinUserName;
        }

        public String getJoinUserPhoto() {
            return joinUserPhoto;
        }

        public void setJoinUserPhoto(String joinUserPhoto) {
            this.joinUserPhoto = joinUserPhoto;
        }

        public String getJoinUserSex() {
            return joinUserSex;
        }

        public void setJoinUserSex(String joinUserSex) {
            this.joinUserSex = joinUserSex;
        }
    }




}
