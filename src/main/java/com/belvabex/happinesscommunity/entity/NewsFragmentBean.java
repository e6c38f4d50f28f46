package com.belvabex.happinesscommunity.entity;

/**
 * A news entry: type "0" article, "1" product, "2" video.
 */
public class NewsFragmentBean {
    private String type;
    private String title;
    private String imgUrl;
    private String inTime;
    /**
     * The page url (article) or the video url.
     */
    private String content;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getInTime() {
        return inTime;
    }

    public String getContent() {
        return content;
    }
}
