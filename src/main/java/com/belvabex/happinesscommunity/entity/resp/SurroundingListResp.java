/*
 * Maps a paged list of nearby buildings: status and message from BaseEntity, and data with page
 * info plus BuildBean rows. DataBean's fields are read through getters only.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.entity.BuildBean;
import com.belvabex.happinesscommunity.entity.PageInfo;
import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

/**
 * 周边楼盘列表（分页）
 */
public class SurroundingListResp extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private PageInfo pageInfo;
        private List<BuildBean> resultList;

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public List<BuildBean> getResultList() {
            return resultList;
        }
    }
}
