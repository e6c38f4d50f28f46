/*
 * Wraps one page of the user's suggestions: a PageInfo for paging and a list of rows. Each row
 * carries the suggestion, its time and any answer. The answer fields apply once replyStatus is not
 * 0.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

/**
 * One page of the user's suggestions.
 */
public class Suggestion extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The paging state is kept separate from resultList. The list may be null when the answer
         * has no rows, so callers should check it before they read it.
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
            /**
             * sugId identifies the suggestion on the list screen. A row's full detail, with its
             * pictures, is the separate SuggestionDetail answer.
             */
            private String sugId;
            private String intime;
            private String suggestion;
            /**
             * 0 not answered.
             */
            private int replyStatus;
            private String replyUserName;
            private String reply;
            private String replyTime;

            public String getSugId() {
                return sugId;
            }

            public String getIntime() {
                return intime;
            }

            public String getSuggestion() {
                return suggestion;
            }

            public int getReplyStatus() {
                return replyStatus;
            }

            public String getReplyUserName() {
                return replyUserName;
            }

            public String getReply() {
                return reply;
            }

            public String getReplyTime() {
                return replyTime;
            }
        }
    }
}
