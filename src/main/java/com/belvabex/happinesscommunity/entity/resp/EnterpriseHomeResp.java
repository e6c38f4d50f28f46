/*
 * Response envelope carrying one EnterpriseBean; getData returns null until data is set.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.entity.EnterpriseBean;
import com.belvabex.happinesscommunity.net.BaseEntity;

public class EnterpriseHomeResp  extends BaseEntity {

    private EnterpriseBean data;

    public EnterpriseBean getData() {
        return data;
    }

    public void setData(EnterpriseBean data) {
        this.data = data;
    }
}
