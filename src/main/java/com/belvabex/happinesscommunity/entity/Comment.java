package com.belvabex.happinesscommunity.entity;

/**
 * A comment on a post: who wrote it and whom it answers.
 */
public class Comment {
    private String id;
    private String content;
    private String inTime;
    private User fromUser;
    private User toUser;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getInTime() {
        return inTime;
    }

    public User getFromUser() {
        return fromUser;
    }

    public User getToUser() {
        return toUser;
    }
}
