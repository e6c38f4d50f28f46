/*
 * Wraps one page of visitor passes. It holds a PageInfo and rows of VisitorEwmBean.DataBean.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

/**
 * One page of the visitor passes.
 */
public class VisitorHistoryBean extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private PageInfo pageInfo;
        /**
         * The rows use the same type as a single pass, so they are Serializable and have the same
         * fields. A change to VisitorEwmBean.DataBean changes these rows too.
         */
        private List<VisitorEwmBean.DataBean> resultList;

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public List<VisitorEwmBean.DataBean> getResultList() {
            return resultList;
        }
    }
}
