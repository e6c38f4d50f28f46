package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

/**
 * Answer of a picture upload of the feedback: the picture ids.
 */
public class UploadImgResult extends BaseEntity {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
