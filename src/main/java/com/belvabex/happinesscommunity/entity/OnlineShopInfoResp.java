/*
 * Wraps a BaseEntity response whose data part is a single OnlineShopInfo.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

public class OnlineShopInfoResp extends BaseEntity {

    private OnlineShopInfo data;

    public OnlineShopInfo getData() {
        return data;
    }

    public void setData(OnlineShopInfo data) {
        this.data = data;
    }
}
