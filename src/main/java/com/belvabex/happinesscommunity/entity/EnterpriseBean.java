/*
 * Serializable holder for an enterprise's id, name and head picture, together with a password
 * change marker, notice count, community, count, money, red packet number and house name. Every
 * value except the pay-password flag is kept as a String, so callers that need numbers must parse
 * count, money, noticeCnt and redPacketNum themselves, and any of them may be null until set.
 */
package com.belvabex.happinesscommunity.entity;

import java.io.Serializable;

public class EnterpriseBean implements Serializable{
    private String enterpriseId;
    private String enterpriseName;
    private String headPicName;
    /**
     * Stored as a String exactly as given; this class attaches no meaning to its values.
     */
    private String changePwd;
    private String noticeCnt;
    /**
     * Defaults to false; its accessors are getIsSetPayPwd and setIsSetPayPwd rather than the isX
     * form, so the JavaBeans property name derived from them is isSetPayPwd.
     */
    private boolean isSetPayPwd;
    private String communityName;
    private String count;
    private String money;
    private String redPacketNum;
    private String houseName;

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getRedPacketNum() {
        return redPacketNum;
    }

    public void setRedPacketNum(String redPacketNum) {
        this.redPacketNum = redPacketNum;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public boolean getIsSetPayPwd() {
        return isSetPayPwd;
    }

    public void setIsSetPayPwd(boolean setPayPwd) {
        isSetPayPwd = setPayPwd;
    }

    public String getNoticeCnt() {
        return noticeCnt;
    }

    public void setNoticeCnt(String noticeCnt) {
        this.noticeCnt = noticeCnt;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getHeadPicName() {
        return headPicName;
    }

    public void setHeadPicName(String headPicName) {
        this.headPicName = headPicName;
    }

    public String getChangePwd() {
        return changePwd;
    }

    public void setChangePwd(String changePwd) {
        this.changePwd = changePwd;
    }
}
