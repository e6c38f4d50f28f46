package com.belvabex.happinesscommunity.entity;

import java.io.Serializable;

/**
 * A picture (or file) attached to a record: its url and, where known, its size in pixels.
 */
public class AnnexBean implements Serializable {
    private String urlPath;
    private String name;
    private int width;
    private int height;

    public String getUrlPath() {
        return urlPath;
    }

    public void setUrlPath(String urlPath) {
        this.urlPath = urlPath;
    }

    public String getName() {
        return name;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
