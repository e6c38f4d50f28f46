/*
 * Response body carrying a list of BaokuanEntity items under data, alongside the fields BaseEntity
 * carries.
 */
package com.belvabex.happinesscommunity.activity.home;

import com.belvabex.happinesscommunity.entity.BaokuanEntity;
import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

public class ColtResp extends BaseEntity{
    private List<BaokuanEntity> data;

    public List<BaokuanEntity> getData() {
        return data;
    }

    public void setData(List<BaokuanEntity> data) {
        this.data = data;
    }
}
