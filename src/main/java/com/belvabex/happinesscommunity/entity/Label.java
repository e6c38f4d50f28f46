package com.belvabex.happinesscommunity.entity;

/**
 * A label one can give a cooperation post.
 */
public class Label {
    private String name;

    public String getName() {
        return name;
    }
}
