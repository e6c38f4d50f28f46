/*
 * Lists the recharge options as data entries. Each entry pairs an amount and an exchange value as
 * doubles with a red packet type id and a display name as strings. getData returns the stored list
 * itself, so edits through it change this object.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

/**
 * 描述	      可充值金额
 */

public class RedRed extends BaseEntity{


    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * exchange : 0.7
         * money : 1000
         * redPacketType : 50
         * redPacketTypeName : 5000积分
         */

        private double exchange;
        /**
         * These are doubles, unlike RedPacket, which keeps its exchange and money as strings, so
         * convert when moving values between the two.
         */
        private double money;
        private String redPacketType;
        private String redPacketTypeName;

        public double getExchange() {
            return exchange;
        }

        public void setExchange(double exchange) {
            this.exchange = exchange;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getRedPacketType() {
            return redPacketType;
        }

        public void setRedPacketType(String redPacketType) {
            this.redPacketType = redPacketType;
        }

        public String getRedPacketTypeName() {
            return redPacketTypeName;
        }

        public void setRedPacketTypeName(String redPacketTypeName) {
            this.redPacketTypeName = redPacketTypeName;
        }
    }
}
