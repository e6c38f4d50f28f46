/*
 * Models the flow-list response as a list of Data rows. Each row has a picture url, its number and
 * time text, the amount as text and the inmoney direction flag.
 */
package com.belvabex.happinesscommunity.activity.mine;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

/**
 * The deposit flows of the "daybook" call.
 */
public class HuiyuanBean extends BaseEntity {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String orderImgUrl;
        private String orderNumber;
        private String orderTime;
        /**
         * The amount is kept as text, and its direction is carried separately by inmoney.
         */
        private String money;
        /**
         * True for money paid in, false for money paid out.
         */
        private boolean inmoney;

        public String getOrderImgUrl() {
            return orderImgUrl;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getMoney() {
            return money;
        }

        public boolean isInmoney() {
            return inmoney;
        }
    }
}
