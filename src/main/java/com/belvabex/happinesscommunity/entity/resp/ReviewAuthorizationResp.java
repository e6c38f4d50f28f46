/*
 * Describes one page of entries for reviewing authorizations, using public fields. It has a
 * PageInfoBean that also carries maxPage, and a list of person entries. Each entry holds ids, a
 * name, a mobile number, a picture name and int codes.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class ReviewAuthorizationResp extends BaseEntity {

    public DataBean data;

    public static class DataBean {
        public PageInfoBean pageInfo;
        public List<ResultListBean> resultList;

        public static class PageInfoBean {
            public int total;
            public int pageSize;
            public int curPage;
            public int maxPage;
            public boolean hasMore;
        }

        /**
         * Only the entries implement Serializable, not the response or the page info, so single
         * entries can be serialized on their own.
         */
        public static class ResultListBean implements Serializable{
            public int sex;
            public int represent;
            public int externalContact;
            public String userName;
            public String headPicName;
            public String mobileNum;
            public String id;
            public String userId;
            public String externalIdentity;
        }
    }
}
