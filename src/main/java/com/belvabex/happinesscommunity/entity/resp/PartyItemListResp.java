/*
 * Describes one page of party item articles using public fields only. PartyItemData holds the list
 * of result entries and a PageInfoBean with the total, page size, current page and a hasMore flag.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

public class PartyItemListResp extends BaseEntity {
    public PartyItemData data;

    public static class PartyItemData {
        public PageInfoBean pageInfo;
        public List<PartyResultListBean> resultList;

        public static class PartyResultListBean {
            public String id;
            public String createTime;
            public String communityId;
            public String typeId;
            public String title;
            public String content;
            public String remark;
            public String coverUrl;
            public int readNum;
        }

        /**
         * The ints default to 0 and hasMore to false until they are assigned.
         */
        public static class PageInfoBean {
            public int total;
            public int pageSize;
            public int curPage;
            public boolean hasMore;
        }
    }
}
