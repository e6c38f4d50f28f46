/*
 * Wraps a single ReservationPlaceBean as data beside the BaseEntity fields, exposed through a
 * plain getter and setter with no checks.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.entity.ReservationPlaceBean;
import com.belvabex.happinesscommunity.net.BaseEntity;

public class ReservationPlaceResp extends BaseEntity {

    private ReservationPlaceBean data;

    public ReservationPlaceBean getData() {
        return data;
    }

    public void setData(ReservationPlaceBean data) {
        this.data = data;
    }
}
