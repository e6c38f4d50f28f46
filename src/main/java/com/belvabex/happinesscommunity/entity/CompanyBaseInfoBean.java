package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

/**
 * The base data of the user's enterprise as the backend sends it.
 */
public class CompanyBaseInfoBean extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Mapper<CompanyBaseInfo> {
        private String enterpriseId;
        private String enterpriseName;
        private String headPicName;
        private String address;
        /**
         * The contact phone (putCompanyLink).
         */
        private String telephone;
        /**
         * The phone of the enterprise's account.
         */
        private String mobile;
        /**
         * The introduction (putCompanyIntro).
         */
        private String introduce;

        @Override
        public CompanyBaseInfo transform() {
            return new CompanyBaseInfo(enterpriseId, headPicName, enterpriseName, address, telephone, mobile, introduce);
        }
    }
}
