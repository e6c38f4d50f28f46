/*
 * Holds one comment category's label and its count, both as strings, for the comment summary grid.
 * CommentFragment creates one per category with the two-argument constructor. That constructor
 * leaves commentType null until setCommentType is called.
 */
package com.belvabex.happinesscommunity.activity.home;

import com.belvabex.happinesscommunity.net.BaseEntity;

public class CommentBean extends BaseEntity {
    private String commentType;
    private String commentName;
    private String commentNumber;

    public CommentBean(String commentName, String commentNumber) {
        this.commentName = commentName;
        this.commentNumber = commentNumber;
    }

    public String getCommentType() {
        return commentType;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public String getCommentNumber() {
        return commentNumber;
    }

    public void setCommentNumber(String commentNumber) {
        this.commentNumber = commentNumber;
    }

    public String getCommentName() {
        return commentName;
    }

    public void setCommentName(String commentName) {
        this.commentName = commentName;
    }
}
