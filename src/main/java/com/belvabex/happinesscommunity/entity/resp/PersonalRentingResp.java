/*
 * Maps a paged list of personal rental posts: BaseEntity's status and message, then data with page
 * info and rows typed as Neighborhood rather than a renting type. DataBean offers getters only.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.entity.Neighborhood;
import com.belvabex.happinesscommunity.entity.PageInfo;
import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

/**
 * 个人租房列表（分页）
 */
public class PersonalRentingResp extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private PageInfo pageInfo;
        private List<Neighborhood> resultList;

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public List<Neighborhood> getResultList() {
            return resultList;
        }
    }
}
