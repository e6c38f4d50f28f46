/*
 * Lists the red packets a recharge brought as DataBean entries, each with an amount, a scope type
 * and a service name, read through getters.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

/**
 * The red packets a recharge brought.
 */
public class RechargeRedPacketsInfo extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The amount is a string and is kept as received, so it must be parsed before any
         * arithmetic.
         */
        private String redPacketMoney;
        /**
         * "1" for any service, "2" only for the service subName.
         */
        private String type;
        private String subName;

        public String getRedPacketMoney() {
            return redPacketMoney;
        }

        public String getType() {
            return type;
        }

        public String getSubName() {
            return subName;
        }
    }
}
