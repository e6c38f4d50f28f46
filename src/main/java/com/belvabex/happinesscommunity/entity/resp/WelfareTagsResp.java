/*
 * Carries welfare tags as a list of ChooseItem entries in data, stored and returned as the same
 * list reference.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.entity.ChooseItem;
import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

public class WelfareTagsResp extends BaseEntity {
    private List<ChooseItem> data;

    public List<ChooseItem> getData() {
        return data;
    }

    public void setData(List<ChooseItem> data) {
        this.data = data;
    }
}
