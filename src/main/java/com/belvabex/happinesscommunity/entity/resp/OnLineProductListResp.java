/*
 * Maps a paged answer of products in one online-shop category. The products sit two levels down:
 * each resultList entry is a ResultListBean holding its own sgList. Getting every product means
 * walking resultList and then each sgList, and nothing here gives either list a default.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.entity.PageInfo;
import com.belvabex.happinesscommunity.entity.Product;
import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

/**
 * 线上商铺某一分类下的商品（分页）
 */
public class OnLineProductListResp extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private PageInfo pageInfo;
        private List<ResultListBean> resultList;

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public static class ResultListBean {

            private List<Product> sgList;

            public List<Product> getSgList() {
                return sgList;
            }
        }
    }
}
