/*
 * Response for one page of financial products, each with bank, community, department, icon, id, a
 * double highRate and an int lowLimit, plus paging data. emptyIdentifier sits at the top level
 * beside data, not inside it.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

public class EnterpriseFinancialListResp  extends BaseEntity {

    public int emptyIdentifier;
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
            public double highRate;
            public String icon;
            /**
             * An int here, while the lending list response keeps lowLimit as a String.
             */
            public int lowLimit;
            public String manageProductId;
        }
    }
}
