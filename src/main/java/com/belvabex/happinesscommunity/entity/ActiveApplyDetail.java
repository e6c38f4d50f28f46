/*
 * Response for one of the user's activity sign-ups: data holds the activity and the people signed
 * up under it, each with an entry code and a review status. Every field is read-only apart from a
 * person's userStatus.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

/**
 * A sign-up of the user: the activity and the people signed up with their codes.
 */
public class ActiveApplyDetail extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Identifies the activity itself, as distinct from each person's activityUserId.
         */
        private String activityId;
        private String activityTitle;
        private String address;
        private String item;
        private String time;
        private String note;
        /**
         * Has no default, so it stays null unless filled.
         */
        private List<UsersBean> users;

        public String getActivityId() {
            return activityId;
        }

        public String getActivityTitle() {
            return activityTitle;
        }

        public String getAddress() {
            return address;
        }

        public String getItem() {
            return item;
        }

        public String getTime() {
            return time;
        }

        public String getNote() {
            return note;
        }

        public List<UsersBean> getUsers() {
            return users;
        }

        /**
         * The status is a String here, so it is compared with "1" to "4" as text.
         */
        public static class UsersBean {
            private String activityUserId;
            private String userName;
            private String telephone;
            private String qrcode;
            /**
             * "1" under review, "2" passed, "3" rejected, "4" cancelled.
             */
            private String userStatus;

            public String getActivityUserId() {
                return activityUserId;
            }

            public String getUserName() {
                return userName;
            }

            public String getTelephone() {
                return telephone;
            }

            public String getQrcode() {
                return qrcode;
            }

            public String getUserStatus() {
                return userStatus;
            }

            /**
             * The only setter in the response, so a person's status can be changed in place, for
             * example set to "4" for a cancelled sign-up.
             */
            public void setUserStatus(String userStatus) {
                this.userStatus = userStatus;
            }
        }
    }
}
