/*
 * Holds the result of a registration: a DataBean with the new user's id, a token and an alias,
 * read through getters.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

/**
 * Answer of the registration.
 */
public class RegisterBean extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String userId;
        /**
         * The token is held as a plain string with a getter only.
         */
        private String token;
        private String alias;

        public String getUserId() {
            return userId;
        }

        public String getToken() {
            return token;
        }

        public String getAlias() {
            return alias;
        }
    }
}
