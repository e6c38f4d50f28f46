/*
 * Serializable detail of a meeting order: remark, picture, place name and id, two String lists and
 * a list of MeetSessionItemBean schedule entries. Lists are stored and returned as given and stay
 * null until set.
 */
package com.belvabex.happinesscommunity.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class MeetOrderDetailBean implements Serializable {
    private String remark;
    private String meetPic;
    private String meetPlaceName;
    private List<String> matingList;
    private List<String> serviceList;
    private List<MeetSessionItemBean> scheduleList;

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    /**
     * Declared after its accessors; field order does not affect them.
     */
    private String placeId;

    public String getRemark() {
        // Null or empty remarks come back as the fixed text "无" instead, so this getter never
        // returns null or empty; the field itself keeps what was set.
        return TextUtils.isEmpty(remark) ? "无" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMeetPic() {
        return meetPic;
    }

    public void setMeetPic(String meetPic) {
        this.meetPic = meetPic;
    }

    public String getMeetPlaceName() {
        return meetPlaceName;
    }

    public void setMeetPlaceName(String meetPlaceName) {
        this.meetPlaceName = meetPlaceName;
    }

    public List<String> getMatingList() {
        return matingList;
    }

    public void setMatingList(List<String> matingList) {
        this.matingList = matingList;
    }

    public List<String> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<String> serviceList) {
        this.serviceList = serviceList;
    }

    public List<MeetSessionItemBean> getScheduleList() {
        return scheduleList;
    }

    public void setScheduleList(List<MeetSessionItemBean> scheduleList) {
        this.scheduleList = scheduleList;
    }
}
