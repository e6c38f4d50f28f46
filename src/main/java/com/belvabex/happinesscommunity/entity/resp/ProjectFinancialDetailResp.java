/*
 * Holds a project financing detail response in public fields: an int emptyIdentifier beside data.
 * data carries a contact email, two picture strings, and a nested ProjectDetailBean with the
 * project name, type name, company level name, domain and introduction text.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.net.BaseEntity;

public class ProjectFinancialDetailResp extends BaseEntity {
    public int emptyIdentifier;
    public DataBean data;

    public static class DataBean {
        public String email;
        public String picSuperLink;
        public String focusPic;
        public ProjectDetailBean projectDetail;

        public static class ProjectDetailBean {
            public String introduce;
            public String projectTypeName;
            public String companyLevelName;
            public String projectName;
            public String domainName;
        }
    }
}
