/*
 * Holds the letters of one thread as a list of DataBean entries, each read through getters.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

/**
 * The letters of a private letter thread.
 */
public class PrivateMessageDetail extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A letter; userId is its writer.
     */
    public static class DataBean {
        private String userId;
        private String headPicName;
        /**
         * "yyyy-MM-dd HH:mm:ss".
         */
        private String updatetime;
        private String msgContent;

        public String getUserId() {
            return userId;
        }

        /**
         * This is the only setter, so userId is the one value that can change after the entry is
         * built, and anything comparing writers later sees the new value.
         */
        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getHeadPicName() {
            return headPicName;
        }

        public String getUpdatetime() {
            // The pattern is fixed-width, so two strings in it also sort correctly as plain text;
            // parse the string with SimpleDateFormat for date arithmetic.
            return updatetime;
        }

        public String getMsgContent() {
            return msgContent;
        }
    }
}
