package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

/**
 * The running recharge offer: its id and the red packets one gets per recharged amount.
 */
public class RechargeFeedbackBean extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String rechargeActivityId;
        private List<RechargeRedPacket> rechargeRedpacketList;

        public String getRechargeActivityId() {
            return rechargeActivityId;
        }

        public List<RechargeRedPacket> getRechargeRedpacketList() {
            return rechargeRedpacketList;
        }
    }
}
