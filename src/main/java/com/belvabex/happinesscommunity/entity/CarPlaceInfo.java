/*
 * Holds one car-place record, with public fields, matching getters and setters, and Serializable
 * so it can be passed whole.
 */
package com.belvabex.happinesscommunity.entity;

import java.io.Serializable;

public class CarPlaceInfo implements Serializable {
    /**
     * Fields are public, so code can assign them directly without the setters. buyNum is a string,
     * so any arithmetic on it needs parsing first.
     */
    public String buyNum;
    public String carNum;
    public String carPlaceRuleId;
    public String endTime;
    /**
     * Primitive ints read 0 when never set.
     */
    public int pubobj;
    public int identity;
    /**
     * Stored as plain strings. Nothing here parses them or checks that startTime comes before
     * endTime.
     */
    public String startTime;

    public String getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getCarPlaceRuleId() {
        return carPlaceRuleId;
    }

    public void setCarPlaceRuleId(String carPlaceRuleId) {
        this.carPlaceRuleId = carPlaceRuleId;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getPubobj() {
        return pubobj;
    }

    public void setPubobj(int pubobj) {
        this.pubobj = pubobj;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
