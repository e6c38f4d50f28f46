/*
 * Wraps one UnitRoom object as data next to the BaseEntity fields, using a plain getter and
 * setter.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.entity.UnitRoom;
import com.belvabex.happinesscommunity.net.BaseEntity;

public class UnitRoomResp extends BaseEntity {

    private UnitRoom data;

    public UnitRoom getData() {
        return data;
    }

    public void setData(UnitRoom data) {
        this.data = data;
    }
}
