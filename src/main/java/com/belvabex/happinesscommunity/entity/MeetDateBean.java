/*
 * Describes one calendar day: setDate derives the day of week, the month and a yyyy-MM-dd string
 * from a Date, while three flags record whether the day can be reserved, has a place and is
 * checked.
 */
package com.belvabex.happinesscommunity.entity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MeetDateBean implements Serializable {
    private int dayOfWeek;
    private int month;
    private Date date;
    private String dateStr;
    private String formatDate;
    private boolean canReserve;
    private boolean havePlace;
    private boolean isCheckDate;

    /**
     * Each instance keeps its own Calendar and yyyy-MM-dd formatter, both in the default time
     * zone, which setDate reuses for every conversion.
     */
    private Calendar cal = Calendar.getInstance();
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
        // A null date is stored but leaves dayOfWeek, month and formatDate at their previous
        // values.
        if (date == null) {
            return;
        }
        cal.setTime(date);
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
        int w = cal.get(Calendar.DAY_OF_WEEK);
        if (w < 1) {
            w = 1;
        }
        this.dayOfWeek = w;

        // Calendar.MONTH is zero-based, so January stores 0 and December 11.
        month = cal.get(Calendar.MONTH);

        if (date != null) {
            this.formatDate = sdf.format(date);
        }
    }

    public String getDateStr() {
        return dateStr;
    }

    public String getFormatDate() {
        // Returns "0" when no date has been set and formatDate was never assigned.
        return formatDate == null ? "0" : formatDate;
    }

    public void setFormatDate(String formatDate) {
        this.formatDate = formatDate;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public boolean isCanReserve() {
        return canReserve;
    }

    public void setCanReserve(boolean canReserve) {
        this.canReserve = canReserve;
    }

    public boolean isHavePlace() {
        return havePlace;
    }

    public void setHavePlace(boolean havePlace) {
        this.havePlace = havePlace;
    }

    public boolean isCheckDate() {
        return isCheckDate;
    }

    public void setCheckDate(boolean checkDate) {
        isCheckDate = checkDate;
    }


}
