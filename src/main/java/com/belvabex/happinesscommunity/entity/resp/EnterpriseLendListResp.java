/*
 * Response for one page of lending products, each with bank, community, department, icon, id and a
 * double lowRate, plus paging data in pageInfo.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

public class EnterpriseLendListResp extends BaseEntity {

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

            public String bankName;
            public String communityId;
            public String communityName;
            public String departmentName;
            public String icon;
            public String lendProductId;
            /**
             * A String here, while the financial list response holds lowLimit as an int, so parse
             * it before comparing the two.
             */
            public String lowLimit;
            public double lowRate;
        }
    }
}
