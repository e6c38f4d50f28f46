/*
 * Wraps one JobBean as the data of a job detail response, with a plain getter and setter pair.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.entity.JobBean;
import com.belvabex.happinesscommunity.net.BaseEntity;

public class UserJobDetailResp extends BaseEntity {

    private JobBean data;

    public JobBean getData() {
        return data;
    }

    public void setData(JobBean data) {
        this.data = data;
    }
}
