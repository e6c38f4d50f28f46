/*
 * Carries one meeting room's details as a serializable value: name, price, capacity, equipment,
 * pictures, services, and the dates the room is open. Each open date is a nested
 * EmptyMeetDateBean. It keeps its id and raw date text and turns that text into display text only
 * when asked. Both classes implement Serializable, and the nested type has to stay that way,
 * because serializing the outer object also serializes the open-date list.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.utils.Utils;

import java.io.Serializable;
import java.util.List;

public class MeetRoomIntroduceBean implements Serializable {

    /**
     * roomName : 楼上火星1号
     * roomPrice : 1
     * roomMatings : ["多功能厅","投影仪"]
     */

    private String roomName;
    /**
     * Price and capacity are kept as text, as in the sample where roomPrice is "1", so a caller
     * doing arithmetic has to parse them itself.
     */
    private String roomPrice;
    private List<String> roomMatings;
    private String canInPeople;
    /**
     * Each entry is one open date; the list is null until a setter stores one.
     */
    private List<EmptyMeetDateBean> emptyMeetDateBeen;
    private String id;
    private List<String> picList;
    private List<String> meetServiceList;

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomPrice() {
        return roomPrice;
    }

    public void setRoomPrice(String roomPrice) {
        this.roomPrice = roomPrice;
    }

    public List<String> getRoomMatings() {
        return roomMatings;
    }

    public void setRoomMatings(List<String> roomMatings) {
        this.roomMatings = roomMatings;
    }

    public String getCanInPeople() {
        return canInPeople;
    }

    public void setCanInPeople(String canInPeople) {
        this.canInPeople = canInPeople;
    }

    public List<EmptyMeetDateBean> getEmptyMeetDateBeen() {
        return emptyMeetDateBeen;
    }

    public void setEmptyMeetDateBeen(List<EmptyMeetDateBean> emptyMeetDateBeen) {
        this.emptyMeetDateBeen = emptyMeetDateBeen;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public List<String> getMeetServiceList() {
        return meetServiceList;
    }

    public void setMeetServiceList(List<String> meetServiceList) {
        this.meetServiceList = meetServiceList;
    }

    public static class EmptyMeetDateBean implements Serializable {
        /**
         * placeDateId : 00000
         * placeOpendate : 2017-08-09
         */

        private String placeDateId;
        private String placeOpendate;

        public String getPlaceDateId() {
            return placeDateId;
        }

        public void setPlaceDateId(String placeDateId) {
            this.placeDateId = placeDateId;
        }

        public String getPlaceOpendate() {
            return placeOpendate;
        }

        public void setPlaceOpendate(String placeOpendate) {
            this.placeOpendate = placeOpendate;
        }

        /**
         * Builds the display text on every call by passing the raw placeOpendate to
         * Utils.getMonthStr, so it follows any later setPlaceOpendate and is never cached.
         */
        public String getShowDate() {
            return Utils.getMonthStr(placeOpendate);
        }
    }
}
