/*
 * Maps the shop found by scanning a payment code: BaseEntity's status and message, then data with
 * the shop name and the third-party payments it accepts.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 扫码付款的商铺信息
 */
public class ScanShopInfoResp extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Passed to ScanPayActivity as the "scanShopInfo" extra.
     */
    public static class DataBean implements Serializable {

        private String shopName;
        /**
         * 商铺支持的第三方支付：0 支付宝，2 微信
         */
        private List<Integer> payType;

        public String getShopName() {
            return shopName;
        }

        public List<Integer> getPayType() {
            return payType;
        }
    }
}
