/*
 * Gson-mapped response whose "data" object describes a service pause: start and end dates, a
 * message, a restart time and an int time type. Gson fills the outer object and the nested
 * DataBean using the JSON key names in the annotations, and callers read the values through
 * getters. All the pause values are kept as strings apart from the type, with no parsing or
 * checks.
 */
package com.belvabex.happinesscommunity.entity;

import com.google.gson.annotations.SerializedName;
import com.belvabex.happinesscommunity.net.BaseEntity;

import java.io.Serializable;

public class ServicePauseTime extends BaseEntity {
    /**
     * Stays null when the response has no "data" key or its value is null, so callers must check
     * getData before reading the pause fields.
     */
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so Gson or callers can create it without an enclosing ServicePauseTime instance.
     */
    public static class DataBean implements Serializable {
        /**
         * Both range ends are kept as raw strings. Nothing here parses them or checks that the
         * start comes before the end.
         */
        @SerializedName("pauseFromDate")
        private String pauseFromDate;
        @SerializedName("pauseToDate")
        private String pauseToDate;
        @SerializedName("serviceMsg")
        private String serviceMsg;
        @SerializedName("serviceReStartTime")
        private String serviceReStartTime;
        /**
         * Primitive int, so a response without this key leaves it at 0.
         */
        @SerializedName("serviceTimeType")
        private int serviceTimeType;

        public String getPauseFromDate() {
            return pauseFromDate;
        }

        public void setPauseFromDate(String pauseFromDate) {
            this.pauseFromDate = pauseFromDate;
        }

        public String getPauseToDate() {
            return pauseToDate;
        }

        public void setPauseToDate(String pauseToDate) {
            this.pauseToDate = pauseToDate;
        }

        public String getServiceMsg() {
            return serviceMsg;
        }

        public void setServiceMsg(String serviceMsg) {
            this.serviceMsg = serviceMsg;
        }

        public String getServiceReStartTime() {
            return serviceReStartTime;
        }

        public void setServiceReStartTime(String serviceReStartTime) {
            this.serviceReStartTime = serviceReStartTime;
        }

        public int getServiceTimeType() {
            return serviceTimeType;
        }

        public void setServiceTimeType(int serviceTimeType) {
            this.serviceTimeType = serviceTimeType;
        }
    }
}
