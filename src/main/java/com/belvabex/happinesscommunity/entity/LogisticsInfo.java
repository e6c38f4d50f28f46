/*
 * Carries the tracking of one parcel: its number, its courier and a list of steps, each a content
 * text with its time. All fields are read through getters only.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

/**
 * The tracking of one parcel.
 */
public class LogisticsInfo extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String expNo;
        private String expCompany;
        /**
         * Has no initial value, so it stays null unless steps were filled in; check it before
         * iterating.
         */
        private List<ExpListBean> expList;

        public String getExpNo() {
            return expNo;
        }

        public String getExpCompany() {
            return expCompany;
        }

        public List<ExpListBean> getExpList() {
            return expList;
        }

        public static class ExpListBean {
            private String content;
            private String time;

            public String getContent() {
                return content;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
