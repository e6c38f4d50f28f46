/*
 * Maps a paged list of official rentals: status and message from BaseEntity, and data with page
 * info plus RentingBean rows. DataBean has only getters, so its values come from parsing.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.entity.PageInfo;
import com.belvabex.happinesscommunity.entity.RentingBean;
import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

/**
 * 官方租房列表（分页）
 */
public class RentingHouseResp extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private PageInfo pageInfo;
        private List<RentingBean> resultList;

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public List<RentingBean> getResultList() {
            return resultList;
        }
    }
}
