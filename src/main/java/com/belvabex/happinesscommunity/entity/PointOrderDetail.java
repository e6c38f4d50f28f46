/*
 * Holds one points redemption: the outer object carries a DataBean with the order code, the
 * contact details, the status as both a number and a text, one time per step, and the product
 * name, points per item, count, total and feedback, all read through getters.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

/**
 * A redemption of points.
 */
public class PointOrderDetail extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderCode;
        private String contactName;
        private String contactPhoneNumber;
        private String contactAddress;
        /**
         * 1 submitted, 2 accepted, 3 dealt with.
         */
        private int orderStatus;
        /**
         * statusStr is kept apart from orderStatus, and nothing here keeps the two in step.
         */
        private String statusStr;
        /**
         * Each step has its own time string, and none of them is parsed in this class.
         */
        private String submitDateTime;
        private String acceptDateTime;
        private String processDateTime;
        private String name;
        /**
         * requiredScore, bookedNumber and requiredTotalScore are all strings, so the total is
         * taken as given and is not worked out from the other two here.
         */
        private String requiredScore;
        private String bookedNumber;
        private String requiredTotalScore;
        private String feedback;

        public String getOrderCode() {
            return orderCode;
        }

        public String getContactName() {
            return contactName;
        }

        public String getContactPhoneNumber() {
            return contactPhoneNumber;
        }

        public String getContactAddress() {
            return contactAddress;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public String getSubmitDateTime() {
            return submitDateTime;
        }

        public String getAcceptDateTime() {
            return acceptDateTime;
        }

        public String getProcessDateTime() {
            return processDateTime;
        }

        public String getName() {
            return name;
        }

        public String getRequiredScore() {
            return requiredScore;
        }

        public String getBookedNumber() {
            return bookedNumber;
        }

        public String getRequiredTotalScore() {
            return requiredTotalScore;
        }

        public String getFeedback() {
            return feedback;
        }
    }
}
