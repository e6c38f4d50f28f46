package com.belvabex.happinesscommunity.entity;

/**
 * A line of the notice ticker: its kind and title.
 */
public class TownHotBean {
    private String typeName;
    private String title;

    public String getTypeName() {
        return typeName;
    }

    public String getTitle() {
        return title;
    }

    public TownHotBean(String typeName, String title) {
        this.typeName = typeName;
        this.title = title;
    }
}
