/*
 * Response for one page of the user's after-sale requests, with paging info and a row per request
 * giving its time, serial numbers, stage, type, name and products.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

/**
 * One page of the user's after-sale requests.
 */
public class AfterSaleLists extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private PageInfo pageInfo;
        private List<ResultListBean> resultList;

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        /**
         * One row in resultList; all its fields are read-only.
         */
        public static class ResultListBean {
            private String id;
            private String intime;
            private String orderSerialNumber;
            private String serialNumber;
            private int stage;
            /**
             * 1 service (cancel), 2 goods.
             */
            private int type;
            private String subName;
            /**
             * The products come as one String, not a list, so showing them as separate lines means
             * splitting or parsing it first.
             */
            private String productList;

            public String getId() {
                return id;
            }

            public String getIntime() {
                return intime;
            }

            public String getOrderSerialNumber() {
                return orderSerialNumber;
            }

            public String getSerialNumber() {
                return serialNumber;
            }

            public int getStage() {
                return stage;
            }

            /**
             * An int, so it reads 0 if never set, which is neither 1 nor 2.
             */
            public int getType() {
                return type;
            }

            public String getSubName() {
                return subName;
            }

            public String getProductList() {
                return productList;
            }
        }
    }
}
