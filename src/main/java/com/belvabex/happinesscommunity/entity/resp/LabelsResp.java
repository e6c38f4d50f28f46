/*
 * Maps the label answer, where data is the Label list itself rather than a nested DataBean with
 * page info.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.entity.Label;
import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

/**
 * 合作信息可选标签
 */
public class LabelsResp extends BaseEntity {

    private List<Label> data;

    public List<Label> getData() {
        return data;
    }

    public void setData(List<Label> data) {
        this.data = data;
    }
}
