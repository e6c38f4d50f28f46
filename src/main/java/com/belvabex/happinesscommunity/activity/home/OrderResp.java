/*
 * Models the order-list response, where data is a list of orders. Each order has its totals and
 * pay fields as text, the receiver (InfoBean), the product lines and the flow steps (ProcessBean).
 * DataBean and its nested types implement Serializable, so an order can be passed as one object,
 * for example as an Intent extra. That holds only while every nested type stays serializable,
 * including GoodBuyBean.Data, which ProductBean extends.
 */
package com.belvabex.happinesscommunity.activity.home;

import com.belvabex.happinesscommunity.entity.GoodBuyBean;
import com.belvabex.happinesscommunity.net.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The shop orders of the "myOrder" call.
 */
public class OrderResp extends BaseEntity {
    /**
     * The getter returns the list itself, which may be null, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String ordersn;
        private String num;
        /**
         * Payable and the other amounts are held as text and are not parsed here.
         */
        private String payable;
        private String payType;
        private String transit;
        private InfoBean info;
        /**
         * Product lines, typed as ProductBean so that each element has the fields of
         * GoodBuyBean.Data.
         */
        private List<ProductBean> product;
        /**
         * Flow steps in the order held, each pairing a title with its time text.
         */
        private List<ProcessBean> process;

        public String getOrdersn() {
            return ordersn;
        }

        public String getNum() {
            return num;
        }

        public String getPayable() {
            return payable;
        }

        public String getPayType() {
            return payType;
        }

        public String getTransit() {
            return transit;
        }

        public InfoBean getInfo() {
            return info;
        }

        public List<ProductBean> getProduct() {
            return product;
        }

        public List<ProcessBean> getProcess() {
            return process;
        }

        /**
         * The receiver of the order.
         */
        public static class InfoBean implements Serializable {
            private String userName;
            private String mobile;
            private String city;
            private String address;

            public String getUserName() {
                return userName;
            }

            public String getMobile() {
                return mobile;
            }

            public String getCity() {
                return city;
            }

            public String getAddress() {
                return address;
            }
        }

        /**
         * A product line of the order: the same shape as a cart line.
         */
        public static class ProductBean extends GoodBuyBean.Data {
        }

        /**
         * One step of the order's flow.
         */
        public static class ProcessBean implements Serializable {
            private String title;
            /**
             * The time is kept as text and is never parsed into a date here.
             */
            private String time;

            public String getTitle() {
                return title;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
