/*
 * Lists the unpaid property bills as fee items. Each item has its address and its bills by month.
 * The screen marks chosen months through setChoose. All the nested types are Serializable, so a
 * DataBean and its months can be put in an Intent or Bundle as a whole.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The unpaid property bills of a year, by item and month.
 */
public class TenementMonthBean extends BaseEntity {
    /**
     * The list is not wrapped in a paging object, so all fee items arrive in one answer. It is
     * null when the answer has none.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A fee item (at an address) with its monthly bills.
     */
    public static class DataBean implements Serializable {
        private String item;
        private String itemAddress;
        /**
         * For the DataBean to be serialized as a whole, this list must be Serializable too. The
         * ArrayList a JSON parser usually builds is Serializable.
         */
        private List<BillMonthListBean> billMonthList;

        public String getItem() {
            return item;
        }

        public String getItemAddress() {
            return itemAddress;
        }

        public List<BillMonthListBean> getBillMonthList() {
            return billMonthList;
        }

        public static class BillMonthListBean implements Serializable {
            private String id;
            private String billMonth;
            /**
             * totalPrice and price are doubles, but count and unit are text, so any arithmetic
             * with count needs a parse first.
             */
            private double totalPrice;
            private String period;
            private double price;
            private String unit;
            private String count;
            /**
             * Chosen on the screen.
             */
            private boolean choose;

            public String getId() {
                return id;
            }

            public String getBillMonth() {
                return billMonth;
            }

            public double getTotalPrice() {
                return totalPrice;
            }

            public String getPeriod() {
                return period;
            }

            public double getPrice() {
                return price;
            }

            public String getUnit() {
                return unit;
            }

            public String getCount() {
                return count;
            }

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }
        }
    }
}
