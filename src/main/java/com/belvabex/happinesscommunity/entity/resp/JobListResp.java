/*
 * Maps a paged list of job posts: status and message from BaseEntity, and data with page info plus
 * JobBean rows. UserJobListResp extends this class unchanged, so a change to its fields changes
 * both answers.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.entity.JobBean;
import com.belvabex.happinesscommunity.entity.PageInfo;
import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

/**
 * 企业发布的职位列表（分页）
 */
public class JobListResp extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private PageInfo pageInfo;
        private List<JobBean> resultList;

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public List<JobBean> getResultList() {
            return resultList;
        }
    }
}
