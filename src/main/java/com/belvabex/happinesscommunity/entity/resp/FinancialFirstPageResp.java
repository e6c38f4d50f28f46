/*
 * Holds a financial front page from a response: a focus picture with its link, plus product
 * entries split into a community list and an other list.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

public class FinancialFirstPageResp extends BaseEntity {


    public FinancialFirstPageData data;

    public static class FinancialFirstPageData {
        public String focusPic;

        public String picSuperLink;

        public List<ManageListBean> communityManageList;

        public List<ManageListBean> otherManageList;

        /**
         * Both lists share this entry shape. Here lowLimit is a string while highRate is a double.
         */
        public static class ManageListBean {

            public String manageProductId;

            public String communityId;

            public String bankName;

            public String departmentName;

            public String icon;

            public String communityName;
            /**
             * 最低投资
             */
            public String lowLimit;
            /**
             * 最高收益率
             */
            public double highRate;
            /**
             *
             * 位置信息
             */
            public String area;

            public String city;
        }
    }
}
