/*
 * Holds one policy record as public fields wrapped in data, on top of the BaseEntity fields. The
 * record has the same set of fields as a PolicyItemListResp list entry.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.net.BaseEntity;

public class PolicyDetailResp extends BaseEntity {

    public DataBean data;

    public static class DataBean {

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

}
