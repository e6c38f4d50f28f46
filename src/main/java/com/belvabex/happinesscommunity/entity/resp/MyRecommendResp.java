/*
 * Holds a paged list of the user's recommendations: page info plus entries with a user name, an
 * enterprise name, an integer order status and an integer reward.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

public class MyRecommendResp extends BaseEntity {

    public DataBean data;

    public static class DataBean {

        public PageInfoBean pageInfo;

        public List<ResultListBean> resultList;

        /**
         * hasMore and maxPage come from the response as given; nothing here derives them from
         * total and pageSize.
         */
        public static class PageInfoBean {
            public int total;
            public int curPage;
            public int pageSize;
            public int maxPage;
            public boolean hasMore;
        }

        public static class ResultListBean {
            public  String userName;
            public  String enterpriseName;
            public   int orderStatus;
            public   int reward;
        }
    }
}
