/*
 * Holds one redeemable product in full: the outer object carries a DataBean with the id, name,
 * points needed, unit, tips and picture, plus terms, a detailed description, an album of pictures
 * and a redeem limit, all read through getters.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A product one can redeem points for.
 */
public class PointProductDetail extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable so the bean can be handed on whole; for that to succeed, album must hold a
     * serializable list.
     */
    public static class DataBean implements Serializable {
        private String productId;
        private String name;
        private int requiredScore;
        private String unit;
        private String tips;
        private String terms;
        private String detailDesc;
        private String picUrl;
        private List<String> album;
        /**
         * This is an int limit, and nothing in this class compares it with a chosen count.
         */
        private int maxRedeemNumber;

        public String getProductId() {
            return productId;
        }

        public String getName() {
            return name;
        }

        public int getRequiredScore() {
            return requiredScore;
        }

        public String getUnit() {
            return unit;
        }

        public String getTips() {
            return tips;
        }

        public String getTerms() {
            return terms;
        }

        public String getDetailDesc() {
            return detailDesc;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public List<String> getAlbum() {
            return album;
        }

        public int getMaxRedeemNumber() {
            return maxRedeemNumber;
        }
    }
}
