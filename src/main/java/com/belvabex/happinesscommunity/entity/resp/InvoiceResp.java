/*
 * Holds a company's invoice details from a response in public fields: name and number in normal
 * and special variants, plus address, phone, bank data, an id and intime.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.net.BaseEntity;

public class InvoiceResp extends BaseEntity {

    public DataBean data;

    public static class DataBean {

        public String enterpriseAddress;
        public String enterpriseBank;
        public String enterpriseBankAccount;
        public String enterpriseNameNormal;
        public String enterpriseNameSpecial;
        public String enterpriseNo;
        public String enterpriseNoNormal;
        public String enterprisePhone;
        public String id;
        /**
         * A long, unlike the string time fields in the other responses here.
         */
        public long intime;
    }
}
