/*
 * Parses a page of joinable enterprises, and transform turns its entries into CompanyBean items.
 * Paging stays in pageInfo, and each raw entry keeps only an id and a name.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the enterprises one can join.
 */
public class CompanyListResp extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Mapper<List<CompanyBean>> {
        private PageInfo pageInfo;
        private List<ResultListBean> resultList;

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        /**
         * One CompanyBean per enterprise, in the same order; empty when there is none.
         */
        @Override
        public List<CompanyBean> transform() {
            List<CompanyBean> list = new ArrayList<>();
            // A missing list gives an empty result, not null, so callers can iterate without a
            // check.
            if (resultList != null) {
                for (ResultListBean item : resultList) {
                    // Name is passed before id, the reverse of the field order in ResultListBean.
                    list.add(new CompanyBean(item.enterpriseName, item.enterpriseId));
                }
            }
            return list;
        }

        public static class ResultListBean {
            private String enterpriseId;
            private String enterpriseName;
        }
    }
}
