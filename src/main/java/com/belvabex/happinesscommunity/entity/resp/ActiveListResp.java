/*
 * Maps a paged answer of events. Status and message come from BaseEntity, and data carries page
 * info plus the ActiveBean rows. Nothing here gives these a default, so a caller must allow for
 * null.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.entity.ActiveBean;
import com.belvabex.happinesscommunity.entity.PageInfo;
import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

/**
 * 活动列表（分页）
 */
public class ActiveListResp extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private PageInfo pageInfo;
        private List<ActiveBean> resultList;

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public List<ActiveBean> getResultList() {
            return resultList;
        }
    }
}
