/*
 * Carries a user's duty, head picture name, id, name, praise count and choose flag, as a
 * Serializable holder with plain getters and setters that do no checking.
 */
package com.belvabex.happinesscommunity.entity;

import java.io.Serializable;

public class ComplaintPriseBean implements Serializable {
    private String adminDuty;
    private String headPicName;
    /**
     * An int, so it reads 0 until set; the setter accepts negative values unchanged.
     */
    private int praiseCount;
    private String userId;
    private String userName;
    /**
     * Starts false; only setChoose changes it.
     */
    private boolean isChoose;

    public String getAdminDuty() {
        return adminDuty;
    }

    public void setAdminDuty(String adminDuty) {
        this.adminDuty = adminDuty;
    }

    public String getHeadPicName() {
        return headPicName;
    }

    public void setHeadPicName(String headPicName) {
        this.headPicName = headPicName;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }
}
