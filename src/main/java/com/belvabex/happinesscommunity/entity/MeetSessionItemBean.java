package com.belvabex.happinesscommunity.entity;

import java.io.Serializable;

/**
 * A session of a meeting place; sent back (Gson) when it is booked.
 */
public class MeetSessionItemBean implements Serializable {
    private String date;
    private String sessionDurationTime;
    private String showPriceUnitNumber;
    private String address;
    /**
     * The enterprise that booked it, and its order.
     */
    private String enterpriseName;
    private String orderId;
    /**
     * Already booked.
     */
    private boolean reserve;
    /**
     * Ticked on the screen.
     */
    private boolean check;

    public String getDate() {
        return date;
    }

    public String getSessionDurationTime() {
        return sessionDurationTime;
    }

    public String getShowPriceUnitNumber() {
        return showPriceUnitNumber;
    }

    public String getAddress() {
        return address;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getOrderId() {
        return orderId;
    }

    public boolean isReserve() {
        return reserve;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
