package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

/**
 * An answer whose data is one string.
 */
public class StringBean extends BaseEntity {
    private String data;

    public String getData() {
        return data;
    }
}
