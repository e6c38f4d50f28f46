/*
 * Maps the answer carrying the Alipay settings. Status and message come from BaseEntity, then data
 * holds the RSA key pair, seller account, partner id and notify URL. DataBean has getters but no
 * setters, so its five strings come from parsing the answer.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.net.BaseEntity;

/**
 * 支付宝支付配置：私钥、卖家账号、合作者id、回调地址为 AES 密文，公钥为明文
 */
public class AliInfoResp extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String rsaPrivate;
        private String rsaPuclic;
        private String sellerAccount;
        private String partnerId;
        private String notifyUrl;

        public String getRsaPrivate() {
            return rsaPrivate;
        }

        /**
         * The getter keeps the field's spelling, rsaPuclic, so callers use getRsaPuclic.
         */
        public String getRsaPuclic() {
            return rsaPuclic;
        }

        public String getSellerAccount() {
            return sellerAccount;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getNotifyUrl() {
            return notifyUrl;
        }
    }
}
