/*
 * Holds the details of one financial product from a response in public fields read directly;
 * highRate is a double, lowLimit an int, and everything else a string.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.net.BaseEntity;

public class FinancialDetailsResp extends BaseEntity {


    public DataBean data;

    public static class DataBean {

        public String address;

        public String bankId;

        public String bankName;

        public String careful;

        public String connection;

        public String departmentId;

        public String departmentName;

        public double highRate;

        public String icon;

        public int lowLimit;

        public String stable;
    }
}
