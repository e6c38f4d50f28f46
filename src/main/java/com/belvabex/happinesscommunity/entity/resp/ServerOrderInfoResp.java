/*
 * Wraps a ServerOrderInfo as Serializable data. Writing it out fails unless a non-null
 * ServerOrderInfo is itself Serializable.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.entity.ServerOrderInfo;
import com.belvabex.happinesscommunity.net.BaseEntity;

import java.io.Serializable;

public class ServerOrderInfoResp extends BaseEntity implements Serializable{

    private ServerOrderInfo data;

    public ServerOrderInfo getData() {
        return data;
    }

    public void setData(ServerOrderInfo data) {
        this.data = data;
    }
}
