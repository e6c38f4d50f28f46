/*
 * Wraps the payment order made for the chosen property bills. It gives the order number, the
 * total, the allowed pay types, and the paid items by fee item and month. Every nested type is
 * Serializable, so the data can go to the pay screen in an Intent.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The payment order made for chosen property bills.
 */
public class TenementPayOrderBean extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * orderNo is the number used when paying.
         */
        private String orderNo;
        /**
         * This is the order total. Each MonthListBean keeps its own totalPrice, and nothing here
         * checks that the month totals add up to this value.
         */
        private double totalPrice;
        /**
         * The codes are Integer, held as a List and not as the ArrayList that ServeOrderDetailBean
         * expects, so they must be copied into an ArrayList to go there.
         */
        private List<Integer> payType;
        private List<PayItemBean> payItem;

        public String getOrderNo() {
            return orderNo;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public List<Integer> getPayType() {
            return payType;
        }

        public List<PayItemBean> getPayItem() {
            return payItem;
        }

        public static class PayItemBean implements Serializable {
            private String item;
            private String address;
            private List<MonthListBean> monthList;

            public String getItem() {
                return item;
            }

            public String getAddress() {
                return address;
            }

            public List<MonthListBean> getMonthList() {
                return monthList;
            }

            public static class MonthListBean implements Serializable {
                /**
                 * Year and month are separate strings here, while TenementMonthBean has billMonth
                 * alone.
                 */
                private String billYear;
                private String billMonth;
                private double totalPrice;

                public String getBillYear() {
                    return billYear;
                }

                public String getBillMonth() {
                    return billMonth;
                }

                public double getTotalPrice() {
                    return totalPrice;
                }
            }
        }
    }
}
