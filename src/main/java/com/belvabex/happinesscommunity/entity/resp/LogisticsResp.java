/*
 * Wraps a list of LogisticsBean items as the response data; getData returns null until data is
 * set.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.entity.LogisticsBean;
import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

public class LogisticsResp extends BaseEntity {


    private List<LogisticsBean> data;

    public List<LogisticsBean> getData() {
        return data;
    }

    public void setData(List<LogisticsBean> data) {
        this.data = data;
    }

}
