/*
 * Wraps a single JobBean as the response data. getData returns null if nothing was set.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.entity.JobBean;
import com.belvabex.happinesscommunity.net.BaseEntity;

public class JobDetailResp extends BaseEntity {

    private JobBean data;

    public JobBean getData() {
        return data;
    }

    public void setData(JobBean data) {
        this.data = data;
    }
}
