/*
 * Gives the newest version of the app that the backend offers, with its notes and whether it must
 * be installed.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

/**
 * The newest app version the backend offers.
 */
public class UpdateEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The version is text, so any comparison with the installed version has to parse it first.
         */
        private String version;
        private String versionName;
        private String content;
        /**
         * 1 when the update must be installed.
         */
        private int isForce;

        public String getVersion() {
            return version;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getContent() {
            return content;
        }

        public int getIsForce() {
            return isForce;
        }
    }
}
