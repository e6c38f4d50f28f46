/*
 * Carries a list of ServerBean entries as data. The getter returns the stored list itself, which
 * stays null if it is never set.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.entity.ServerBean;
import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

public class ServerListResp extends BaseEntity {
    private List<ServerBean> data;

    public List<ServerBean> getData() {
        return data;
    }

    public void setData(List<ServerBean> data) {
        this.data = data;
    }
}
