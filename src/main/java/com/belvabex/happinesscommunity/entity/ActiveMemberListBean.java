/*
 * Response for one page of people who joined an activity: pageInfo describes the page, and
 * resultList holds each member's photo, name and sex code.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

/**
 * One page of the members who joined an activity.
 */
public class ActiveMemberListBean extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Paging state for the list, in the shared PageInfo type.
         */
        private PageInfo pageInfo;
        private List<ResultListBean> resultList;

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public static class ResultListBean {
            private String joinUserPhoto;
            private String joinUserName;
            /**
             * "1" male, "2" female.
             */
            private String joinUserSex;

            public String getJoinUserPhoto() {
                return joinUserPhoto;
            }

            public String getJoinUserName() {
                return joinUserName;
            }

            /**
             * The sex is a String code, so compare it with "1" or "2" as text; any other value
             * matches neither.
             */
            public String getJoinUserSex() {
                return joinUserSex;
            }
        }
    }
}
