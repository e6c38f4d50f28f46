/*
 * Wraps a repair service's fee scale in a data object whose single field, feeScale, is kept as the
 * text the answer carries and read through getData().getFeeScale().
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

/**
 * The fee scale of a repair service.
 */
public class RepairStandBean extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String feeScale;

        public String getFeeScale() {
            return feeScale;
        }
    }
}
