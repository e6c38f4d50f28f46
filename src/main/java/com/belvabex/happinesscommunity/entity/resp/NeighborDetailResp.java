/*
 * Wraps a single Neighborhood as the response data; getData returns null until data is set.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.entity.Neighborhood;
import com.belvabex.happinesscommunity.net.BaseEntity;

public class NeighborDetailResp extends BaseEntity {

    private Neighborhood data;

    public Neighborhood getData() {
        return data;
    }

    public void setData(Neighborhood data) {
        this.data = data;
    }
}
