package com.belvabex.happinesscommunity.entity;

import java.io.Serializable;

/**
 * A person that can be signed up for an activity (the user's contacts).
 */
public class ActiveApplyMemberList {
    public static class DataBean implements Serializable {
        private String activityUserId;
        private String userName;
        private String headPicName;
        /**
         * "0": cannot be chosen.
         */
        private String state;
        /**
         * Chosen on the screen.
         */
        private boolean select;

        public String getActivityUserId() {
            return activityUserId;
        }

        public String getUserName() {
            return userName;
        }

        public String getHeadPicName() {
            return headPicName;
        }

        public String getState() {
            return state;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
