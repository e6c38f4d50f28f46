/*
 * Response carrying the entry code of one person signed up for an activity, with the activity's
 * title, place, time and chosen item, and the person's name and phone.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

/**
 * The entry code of one person signed up for an activity.
 */
public class ActiveEwmBean extends BaseEntity {
    /**
     * Null until the response fills it; every other value is read through it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String activityId;
        private String activityTitle;
        private String activityAddress;
        private String activityTime;
        private String item;
        private String communityName;
        private String qrcode;
        private String userName;
        private String telephone;
        /**
         * A String field separate from the int userStatus below.
         */
        private String state;
        /**
         * 4 when the sign-up was cancelled.
         */
        private int userStatus;

        public String getActivityId() {
            return activityId;
        }

        public String getActivityTitle() {
            return activityTitle;
        }

        public String getActivityAddress() {
            return activityAddress;
        }

        public String getActivityTime() {
            return activityTime;
        }

        public String getItem() {
            return item;
        }

        public String getCommunityName() {
            return communityName;
        }

        public String getQrcode() {
            return qrcode;
        }

        public String getUserName() {
            return userName;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getState() {
            return state;
        }

        /**
         * Returns an int, unlike the String userStatus in the sign-up detail, so it is checked
         * against 4, not "4".
         */
        public int getUserStatus() {
            return userStatus;
        }
    }
}
