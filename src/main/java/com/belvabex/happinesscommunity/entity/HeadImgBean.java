package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

/**
 * Answer of a head picture upload: the url of the new picture.
 */
public class HeadImgBean extends BaseEntity {
    private String data;

    public String getData() {
        return data;
    }
}
