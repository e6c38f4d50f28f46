/*
 * Wraps the ScanPayInfo payment details as data beside the BaseEntity fields, through a plain
 * getter and setter.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.entity.pay.ScanPayInfo;
import com.belvabex.happinesscommunity.net.BaseEntity;

public class ScanPayInfoResp extends BaseEntity {

    private ScanPayInfo data;

    public ScanPayInfo getData() {
        return data;
    }

    public void setData(ScanPayInfo data) {
        this.data = data;
    }
}
