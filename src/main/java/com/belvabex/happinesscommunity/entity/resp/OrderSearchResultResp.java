/*
 * Maps order search results: BaseEntity's status and message, then data wrapping a resultList of
 * OrderSearchResult. Unlike the paged lists, DataBean carries no page info.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.entity.OrderSearchResult;
import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

/**
 * 订单搜索结果
 */
public class OrderSearchResultResp extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<OrderSearchResult> resultList;

        public List<OrderSearchResult> getResultList() {
            return resultList;
        }
    }
}
