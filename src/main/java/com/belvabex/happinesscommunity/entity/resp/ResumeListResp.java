/*
 * Maps a paged list of résumés a company received: status and message from BaseEntity, and data
 * with page info plus ResumeBean rows. DataBean's fields are filled by parsing and read through
 * getters.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.entity.PageInfo;
import com.belvabex.happinesscommunity.entity.ResumeBean;
import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

/**
 * 企业收到的简历列表（分页）
 */
public class ResumeListResp extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private PageInfo pageInfo;
        private List<ResumeBean> resultList;

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public List<ResumeBean> getResultList() {
            return resultList;
        }
    }
}
