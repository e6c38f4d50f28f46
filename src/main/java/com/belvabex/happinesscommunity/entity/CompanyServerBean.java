/*
 * Describes one tile of the enterprise service grid: an int id to tell tiles apart, a label, and
 * an int image id for its icon. Every field has a setter, so tiles are filled in code.
 */
package com.belvabex.happinesscommunity.entity;

/**
 * One entry of the enterprise service grid (built on the device).
 */
public class CompanyServerBean {
    private int id;
    private String name;
    private int imageId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }
}
