package com.belvabex.happinesscommunity.entity;

/**
 * A banner entry: type "0" opens url_content as a page, "2" plays it as a video.
 */
public class FocusBean {
    private String id;
    private String type;
    private String title;
    private String url;
    private String url_content;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getUrl_content() {
        return url_content;
    }
}
