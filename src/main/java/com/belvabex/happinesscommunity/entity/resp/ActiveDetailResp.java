/*
 * Response envelope whose payload is a single ActiveBean, with everything else inherited from
 * BaseEntity; getData returns null until data is set.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.entity.ActiveBean;
import com.belvabex.happinesscommunity.net.BaseEntity;

public class ActiveDetailResp extends BaseEntity {

    private ActiveBean data;

    public ActiveBean getData() {
        return data;
    }

    public void setData(ActiveBean data) {
        this.data = data;
    }
}
