/*
 * Holds a list of Express items from a response, read through getData.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.entity.Express;
import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

public class LogisticsListResp extends BaseEntity {

    private List<Express> data;

    public List<Express> getData() {
        return data;
    }

    /**
     * Despite its name, this stores into data. The class has no setData.
     */
    public void setResultList(List<Express> resultList) {
        this.data = resultList;
    }
}
