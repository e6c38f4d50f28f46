/*
 * Response for one page of mentor entries, each with name, company, position, introduction, photo,
 * contact, id and creation time, plus paging data. Every member is a public field read directly,
 * with no defaults for missing values.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

public class EnterpriseMentorListResp  extends BaseEntity {

    public DataBean data;

    public static class DataBean {

        public PageInfoBean pageInfo;
        public List<ResultListBean> resultList;

        public static class PageInfoBean {

            public int curPage;
            public boolean hasMore;
            public int pageSize;
            public int total;
        }

        public static class ResultListBean {
            /**
             * 	导师的名字
             */
            public String name;
            /**
             * 	导师的公司
             */
            public String company;
            /**
             * 	导师的职务
             */
            public String position;
            /**
             * 	导师的介绍
             */
            public String introduce;
            /**
             * 	导师的头像
             */
            public String photo;
            /**
             * 	导师的联系方式
             */
            public String connection;
            public String id;
            /**
             * Kept as a raw String, so no date parsing happens in this class.
             */
            public String createTime;
        }
    }
}
