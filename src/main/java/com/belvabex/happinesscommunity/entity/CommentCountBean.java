/*
 * Carries the unread comment count as a string inside data, so it must be parsed before it is used
 * as a number.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

/**
 * The number of unread comments.
 */
public class CommentCountBean extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String commentCnt;

        public String getCommentCnt() {
            return commentCnt;
        }
    }
}
