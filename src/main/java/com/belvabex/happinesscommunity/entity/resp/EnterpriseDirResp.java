/*
 * Response for one page of enterprise directory entries, each with an id, name and picture, plus
 * paging data in pageInfo. Fields are public and unguarded, so data, resultList or pageInfo may be
 * null if absent.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

public class EnterpriseDirResp extends BaseEntity {

    public EnterpriseDirData data;

    public static class EnterpriseDirData{
        public List<EnterpriseDirDataResultListBean> resultList;
        public PageInfoBean pageInfo;

        public static class PageInfoBean {

            public int curPage;
            public boolean hasMore;
            public int pageSize;
            public int total;
        }

        public static class EnterpriseDirDataResultListBean {

            public String enterpriseId;
            public String enterpriseName;
            public String headPicName;
        }
    }
}
