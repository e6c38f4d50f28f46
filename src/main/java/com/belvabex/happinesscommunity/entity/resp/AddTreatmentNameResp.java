/*
 * Response envelope carrying one ChooseItem in data beside what BaseEntity holds; data stays null
 * until setData or deserialization fills it.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.entity.ChooseItem;
import com.belvabex.happinesscommunity.net.BaseEntity;

public class AddTreatmentNameResp extends BaseEntity {

    private ChooseItem data;

    public ChooseItem getData() {
        return data;
    }

    public void setData(ChooseItem data) {
        this.data = data;
    }
}
