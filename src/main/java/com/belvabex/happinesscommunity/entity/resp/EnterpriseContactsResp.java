/*
 * Response for one page of enterprise contacts. pageInfo gives curPage, pageSize, total and
 * hasMore, and resultList holds each contact's id, name, picture, sex and external identity. All
 * members are public fields read directly.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

public class EnterpriseContactsResp  extends BaseEntity {

    public EnterpriseContactsData data;

    public static class EnterpriseContactsData{

        public PageInfoBean pageInfo;
        public List<EnterpriseContactsResultListBean> resultList;

        public static class PageInfoBean {

            public int curPage;
            public boolean hasMore;
            public int pageSize;
            public int total;

        }

        public static class EnterpriseContactsResultListBean {

            public String externalIdentity;
            public String headPicName;
            /**
             * An int here, whereas User keeps sex as a String code.
             */
            public int sex;
            public String userId;
            public String userName;
        }
    }


}
