/*
 * Wraps one ResumeBean as data on top of the BaseEntity fields, with a plain getter and setter
 * pair.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.entity.ResumeBean;
import com.belvabex.happinesscommunity.net.BaseEntity;

public class ResumeDetailResp extends BaseEntity {

    private ResumeBean data;

    public ResumeBean getData() {
        return data;
    }

    public void setData(ResumeBean data) {
        this.data = data;
    }
}
