/*
 * Serves only as a container for the nested ResultListBean parcel type; the outer classes hold no
 * fields of their own.
 */
package com.belvabex.happinesscommunity.entity;

import java.io.Serializable;

/**
 * The parcels of an order.
 */
public class LogisticsListInfo {
    public static class DataBean {
        /**
         * One parcel: its ids for the tracking call and its latest state.
         */
        public static class ResultListBean implements Serializable {
            private String id;
            private String code;
            private String orderId;
            private String content;
            private String time;
            /**
             * The only field that names the goods inside the parcel.
             */
            private String productName;

            public String getId() {
                return id;
            }

            public String getCode() {
                return code;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getContent() {
                return content;
            }

            public String getTime() {
                return time;
            }

            public String getProductName() {
                return productName;
            }
        }
    }
}
