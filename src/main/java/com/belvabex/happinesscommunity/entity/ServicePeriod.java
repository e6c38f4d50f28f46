package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

/**
 * When a service can be booked: the days and the hours (timeZero for today, timeNormal else).
 */
public class ServicePeriod extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * 0: the time must be picked; otherwise the service is open at any time.
         */
        private int isOpenTime;
        private List<String> days;
        private List<String> timeZero;
        private List<String> timeNormal;

        public int getIsOpenTime() {
            return isOpenTime;
        }

        public List<String> getDays() {
            return days;
        }

        public List<String> getTimeZero() {
            return timeZero;
        }

        public List<String> getTimeNormal() {
            return timeNormal;
        }
    }
}
