/*
 * Lists the steps in which an order was handled: data is a list of DataBean entries, each with a
 * status, remark, time, pictures and a nested DealUserBean. All values are read through getters
 * only. Nothing here sorts the steps, so they stay in list order.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

/**
 * The steps in which an order was dealt with.
 */
public class OrderDealDetailInfo extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String status;
        private String remark;
        private String time;
        /**
         * Returned as stored; it stays null when nothing filled it, so check it before iterating.
         */
        private List<String> pics;
        private DealUserBean dealUser;

        public String getStatus() {
            return status;
        }

        public String getRemark() {
            return remark;
        }

        public String getTime() {
            return time;
        }

        public List<String> getPics() {
            return pics;
        }

        public DealUserBean getDealUser() {
            return dealUser;
        }

        /**
         * The one who dealt with this step.
         */
        public static class DealUserBean {
            private String headPicName;
            private String userName;
            private String descr;
            /**
             * telNum is a string, so leading zeros and signs are kept as given.
             */
            private String telNum;

            public String getHeadPicName() {
                return headPicName;
            }

            public String getUserName() {
                return userName;
            }

            public String getDescr() {
                return descr;
            }

            public String getTelNum() {
                return telNum;
            }
        }
    }
}
