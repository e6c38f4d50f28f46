/*
 * Wraps a send-private-message response whose "data" object is parsed into the nested
 * PrivateMessageDetail.DataBean type instead of a type declared here.
 */
package com.belvabex.happinesscommunity.entity;

import com.google.gson.annotations.SerializedName;
import com.belvabex.happinesscommunity.net.BaseEntity;

/**
 * 描述	      接收发送私信返回实体类
 */

public class PrivateMessageSend extends BaseEntity {

    @SerializedName("data")
    private PrivateMessageDetail.DataBean data;

    public PrivateMessageDetail.DataBean getData() {
        return data;
    }

    public void setData(PrivateMessageDetail.DataBean data) {
        this.data = data;
    }
}
