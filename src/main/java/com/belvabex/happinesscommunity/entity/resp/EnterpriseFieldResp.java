/*
 * Response whose data is a flat list of domain id and name pairs held in public fields, with no
 * paging.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

public class EnterpriseFieldResp  extends BaseEntity {

    public List<DataBean> data;

    public static class DataBean {
        /**
         * domainId : 2c90dc817470d4480174752829a00006
         * domainName : 湘菜
         */

        public String domainId;
        public String domainName;
    }
}
