/*
 * Wraps the user's delivery addresses as a list of Address values under data, read through one
 * getter.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

/**
 * The user's delivery addresses.
 */
public class MyServiceAddress extends BaseEntity {
    private List<Address> data;

    public List<Address> getData() {
        return data;
    }
}
