/*
 * Holds what a day view of a meeting place needs: the day's display string, whether earlier days
 * can be shown, the dates to the left and right for moving between days, the place and date asked
 * for, and that day's sessions. Every field is set from outside through setters.
 */
package com.belvabex.happinesscommunity.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The sessions of a meeting place on one day, with the days left and right of it.
 */
public class MeetSessionBean {
    private String showDayStr;
    private boolean canGoLeft;
    private String leftDate;
    private String rightDate;
    private String placeId;
    private String placeDate;
    /**
     * Starts as an empty list, so reading sessions needs no null check unless
     * setMeetSessionTimeList is passed null.
     */
    private List<MeetSessionItemBean> meetSessionTimeList = new ArrayList<>();

    public String getShowDayStr() {
        return showDayStr;
    }

    public void setShowDayStr(String showDayStr) {
        this.showDayStr = showDayStr;
    }

    public boolean isCanGoLeft() {
        return canGoLeft;
    }

    public void setCanGoLeft(boolean canGoLeft) {
        this.canGoLeft = canGoLeft;
    }

    public String getLeftDate() {
        return leftDate;
    }

    public void setLeftDate(String leftDate) {
        this.leftDate = leftDate;
    }

    public String getRightDate() {
        return rightDate;
    }

    public void setRightDate(String rightDate) {
        this.rightDate = rightDate;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getPlaceDate() {
        return placeDate;
    }

    public void setPlaceDate(String placeDate) {
        this.placeDate = placeDate;
    }

    public List<MeetSessionItemBean> getMeetSessionTimeList() {
        return meetSessionTimeList;
    }

    public void setMeetSessionTimeList(List<MeetSessionItemBean> meetSessionTimeList) {
        this.meetSessionTimeList = meetSessionTimeList;
    }
}
