/*
 * Wraps a single LinkManBean as the response data, with a plain getter and setter; getData returns
 * null until data is set.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.entity.LinkManBean;
import com.belvabex.happinesscommunity.net.BaseEntity;

public class LinkManResp extends BaseEntity {


    private LinkManBean data;

    public LinkManBean getData() {
        return data;
    }

    public void setData(LinkManBean data) {
        this.data = data;
    }

}
