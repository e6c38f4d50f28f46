/*
 * Wraps the user's setting for receiving notices, given as one text flag.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

/**
 * Whether the user takes notices: isAccept "1" or "0".
 */
public class UserNoticeSet extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * This is a string, so compare it with "1" or "0" using equals. It is null if the answer
         * lacks it.
         */
        private String isAccept;

        public String getIsAccept() {
            return isAccept;
        }
    }
}
