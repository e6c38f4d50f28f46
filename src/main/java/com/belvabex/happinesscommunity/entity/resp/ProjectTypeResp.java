/*
 * Lists project types as public entries, each pairing a projectTypeId with a projectTypeName.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

public class ProjectTypeResp extends BaseEntity {
    public List<DataBean> data;

    public static class DataBean {
        public String projectTypeId;
        public String projectTypeName;
    }
}
