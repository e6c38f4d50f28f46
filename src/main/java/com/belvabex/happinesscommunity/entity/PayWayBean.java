package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

/**
 * The pay types the wallet takes (0 Alipay, 2 WeChat).
 */
public class PayWayBean extends BaseEntity {
    private List<Integer> data;

    public List<Integer> getData() {
        return data;
    }
}
