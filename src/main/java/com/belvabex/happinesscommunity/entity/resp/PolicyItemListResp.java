/*
 * Describes one page of policy entries using public fields only. PolicyItemData pairs a
 * PageInfoBean with the resultList of PolicyResultListBean entries.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

public class PolicyItemListResp extends BaseEntity {
    public PolicyItemData data;

    public static class PolicyItemData {
        public PageInfoBean pageInfo;
        public List<PolicyResultListBean> resultList;

        /**
         * Its fields match PolicyDetailResp.DataBean one for one, but the two are separate types.
         * Code that moves data between them has to copy each field.
         */
        public static class PolicyResultListBean {

            public String id;
            public String createTime;
            public String communityId;
            public String typeId;
            public String title;
            public String telephone;
            public String admission;
            public String policyFile;
            public String remark;
            public String type;
            public int readNum;
            public String communityName;

        }

        public static class PageInfoBean {
            public int total;
            public int pageSize;
            public int curPage;
            public boolean hasMore;
        }
    }
}
