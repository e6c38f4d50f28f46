/*
 * Maps a paged list of the user's orders: status and message from BaseEntity, and data with page
 * info plus ServerOrderInfo rows. DataBean has getters only, so its fields come from parsing the
 * answer.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.entity.PageInfo;
import com.belvabex.happinesscommunity.entity.ServerOrderInfo;
import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

/**
 * 我的订单列表（分页）
 */
public class OrderListResp extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private PageInfo pageInfo;
        private List<ServerOrderInfo> resultList;

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public List<ServerOrderInfo> getResultList() {
            return resultList;
        }
    }
}
