/*
 * Groups a month label with a list of MeetDateBean days.
 */
package com.belvabex.happinesscommunity.entity;

import java.util.ArrayList;
import java.util.List;

public class MeetMonthDate {
    private String monthOfYear;
    private List<MeetDateBean> meetDateBeenList;

    public List<MeetDateBean> getMeetDateBeenList() {
        return meetDateBeenList;
    }

    public void setMeetDateBeenList(List<MeetDateBean> meetDateBeenList) {
        // Copies into a new ArrayList so later changes to the caller's list do not affect this
        // one; a null argument throws NullPointerException in addAll.
        this.meetDateBeenList = new ArrayList<>();
        this.meetDateBeenList.addAll(meetDateBeenList);
    }

    public String getMonthOfYear() {
        return monthOfYear;
    }

    public void setMonthOfYear(String monthOfYear) {
        this.monthOfYear = monthOfYear;
    }
}
