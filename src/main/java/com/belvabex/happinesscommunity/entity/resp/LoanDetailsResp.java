/*
 * Holds one loan product's details from a response in public fields; lowLimit and lowRate are
 * doubles here, unlike the string lowLimit of the list entries.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.net.BaseEntity;

public class LoanDetailsResp extends BaseEntity {

    public DataBean data;

    public static class DataBean {

        public String address;

        public String bankId;

        public String bankName;

        public String connection;

        public String departmentId;

        public String departmentName;

        public String mortgage;

        public String floatMoneyLend;

        public String icon;

        public double lowLimit;

        public double lowRate;
    }
}
