/*
 * Response whose data is a list of courier company entries, each with codes, firm name, icon, id
 * and several integer fields. The entry class is a plain field/get/set bean. Its comment block
 * shows sample server values, which fix the types chosen here: numeric samples became int, while
 * the code, firm and icon are String.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

public class EmsBeanResp extends BaseEntity {

    private List<EmsDataBean> data;

    public List<EmsDataBean> getData() {
        return data;
    }

    public void setData(List<EmsDataBean> data) {
        this.data = data;
    }

    public static class EmsDataBean {
        /**
         * countryCode : 1
         * describe : 1
         * expCode : 99
         * expFirm : 宅急送
         * expIcon : null
         * intime : 1517291660
         * sort : 1
         * status : 1
         * typeCode : 1
         * typeName : 1
         */

        private int countryCode;
        /**
         * describe is an int, like typeName, so only numeric values can be stored in either.
         */
        private int describe;
        /**
         * A String, unlike countryCode and typeCode, so leading zeros in a code survive.
         */
        private String expCode;
        private String expFirm;
        /**
         * The sample shows null here, so readers should expect a null icon.
         */
        private String expIcon;
        private String id;
        /**
         * Held as an int, so it is limited to 2147483647; the sample 1517291660 fits.
         */
        private int intime;
        private int sort;
        private int status;
        private int typeCode;
        /**
         * An int despite the name, matching the sample value 1.
         */
        private int typeName;

        public int getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(int countryCode) {
            this.countryCode = countryCode;
        }

        public int getDescribe() {
            return describe;
        }

        public void setDescribe(int describe) {
            this.describe = describe;
        }

        public String getExpCode() {
            return expCode;
        }

        public void setExpCode(String expCode) {
            this.expCode = expCode;
        }

        public String getExpFirm() {
            return expFirm;
        }

        public void setExpFirm(String expFirm) {
            this.expFirm = expFirm;
        }

        public String getExpIcon() {
            return expIcon;
        }

        public void setExpIcon(String expIcon) {
            this.expIcon = expIcon;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIntime() {
            return intime;
        }

        public void setIntime(int intime) {
            this.intime = intime;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getTypeCode() {
            return typeCode;
        }

        public void setTypeCode(int typeCode) {
            this.typeCode = typeCode;
        }

        public int getTypeName() {
            return typeName;
        }

        public void setTypeName(int typeName) {
            this.typeName = typeName;
        }
    }
}
