/*
 * Wraps a page of redeemable products: the outer object holds a DataBean with the list of
 * ResultListBean entries, each giving a name, the points needed, a unit, tips, a picture, the
 * stock and a redeem window. This class holds no paging state.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

/**
 * One page of the products one can redeem points for.
 */
public class PointProduct extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ResultListBean> resultList;

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public static class ResultListBean {
            private String productId;
            private String name;
            /**
             * requiredScore is an int here but a string in the redemption detail, so the two
             * cannot be compared directly.
             */
            private int requiredScore;
            private String unit;
            private String tips;
            private String picUrl;
            /**
             * Nothing in this class checks whether the stock is 0 or less, so the caller has to.
             */
            private int remainingNumber;
            /**
             * The period it can be redeemed in (seconds since 1970).
             */
            private long availableFrom;
            /**
             * To compare this end with System.currentTimeMillis, divide the millis by 1000 first,
             * so 1,700,000,000,000 ms becomes 1,700,000,000.
             */
            private long availableTo;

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

            public String getPicUrl() {
                return picUrl;
            }

            public int getRemainingNumber() {
                return remainingNumber;
            }

            public long getAvailableFrom() {
                return availableFrom;
            }

            public long getAvailableTo() {
                return availableTo;
            }
        }
    }
}
