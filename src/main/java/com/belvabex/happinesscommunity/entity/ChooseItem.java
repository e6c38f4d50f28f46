package com.belvabex.happinesscommunity.entity;

import java.io.Serializable;

/**
 * One choice of a list picker.
 */
public class ChooseItem implements Serializable {
    private String id;
    /**
     * The index of the choice in its list (-1 for the "add" entry).
     */
    private int ids;
    private String name;
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIds() {
        return ids;
    }

    public void setIds(int ids) {
        this.ids = ids;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
