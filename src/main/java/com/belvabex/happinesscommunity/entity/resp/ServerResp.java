/*
 * Wraps a single ServerBean as data, the one-item counterpart of the list held by ServerListResp.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.entity.ServerBean;
import com.belvabex.happinesscommunity.net.BaseEntity;

public class ServerResp extends BaseEntity {
    private ServerBean data;

    public ServerBean getData() {
        return data;
    }

    public void setData(ServerBean data) {
        this.data = data;
    }
}
