package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

/**
 * Answer of a redemption: type 0 done, otherwise errorType tells why not.
 */
public class PointBuyProductResult extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int type;
        private String errorType;

        public int getType() {
            return type;
        }

        public String getErrorType() {
            return errorType;
        }
    }
}
