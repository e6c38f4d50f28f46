/*
 * Response whose data is a flat list of level id and name pairs in public fields, shaped like the
 * domain list response but with level keys.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

public class EnterpriseStageResp  extends BaseEntity {

    public List<DataBean> data;

    public static class DataBean {
        /**
         * levelId : 2c90dc817470d488017470d540d40000
         * levelName : 相伴
         */

        public String levelId;
        public String levelName;
    }
}
