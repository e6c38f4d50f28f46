/*
 * Wraps one visitor pass: the visitor, the car plate, the pass code, the place, the scheduled time
 * and whether the visitor has arrived. DataBean is Serializable and VisitorHistoryBean reuses it
 * for its rows, so a single pass and a history row have the same fields.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.io.Serializable;

/**
 * A visitor pass.
 */
public class VisitorEwmBean extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String surname;
        /**
         * 1 male, otherwise female.
         */
        private int gender;
        private String plateNumber;
        private String passCode;
        private String ownerAddress;
        private String communityName;
        private String scheduleAt;
        /**
         * "0" not yet arrived.
         */
        private String isReach;

        public String getSurname() {
            return surname;
        }

        public int getGender() {
            return gender;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public String getPassCode() {
            return passCode;
        }

        public String getOwnerAddress() {
            return ownerAddress;
        }

        public String getCommunityName() {
            return communityName;
        }

        public String getScheduleAt() {
            return scheduleAt;
        }

        public String getIsReach() {
            return isReach;
        }
    }
}
