/*
 * Wraps the WeChat pay order that the backend makes. It gives the merchant id and the prepay id.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

/**
 * WeChat pay order made by the backend.
 */
public class WXEntity extends BaseEntity {
    private WXResult data;

    public WXResult getData() {
        return data;
    }

    public static class WXResult {
        /**
         * The underscored names match the keys of the answer as they are. Renaming these fields
         * would leave them null after parsing.
         */
        private String mch_id;
        private String prepay_id;

        public String getMch_id() {
            return mch_id;
        }

        public String getPrepay_id() {
            return prepay_id;
        }
    }
}
