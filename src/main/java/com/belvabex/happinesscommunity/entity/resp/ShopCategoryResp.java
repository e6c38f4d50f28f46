/*
 * Carries the shop's product type list as data, a list of ProductTypeInfo entries that is stored
 * and returned as the same reference.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.entity.ProductTypeInfo;
import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

public class ShopCategoryResp extends BaseEntity {
    private List<ProductTypeInfo> data;

    public List<ProductTypeInfo> getData() {
        return data;
    }

    public void setData(List<ProductTypeInfo> data) {
        this.data = data;
    }
}
