package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

/**
 * Answer of a picture upload: the urls (or ids) of the pictures.
 */
public class UpLoadPicBean extends BaseEntity {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
