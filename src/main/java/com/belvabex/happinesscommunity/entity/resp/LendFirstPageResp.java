/*
 * Holds a lending front page from a response: a focus picture with its link, plus loan product
 * entries split into a community list and an other list.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

public class LendFirstPageResp extends BaseEntity {

    public LendFirstPageDataBean data;

    public static class LendFirstPageDataBean {

        public String focusPic;

        public String picSuperLink;

        public List<LendListBean> communityLendList;

        public List<LendListBean> otherLendList;

        public static class LendListBean {

            public String lendProductId;

            public String communityId;

            public String bankName;

            public String departmentName;

            public String icon;

            public String communityName;

            public String lowLimit;

            /**
             * A double rate, while lowLimit above stays a string. The entry mirrors the financial
             * page entry but carries lendProductId and lowRate.
             */
            public double lowRate;

            public String area;

            public String city;
        }
    }
}
