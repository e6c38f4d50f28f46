/*
 * Wraps a BaseEntity response about a payment or recharge attempt: remaining balance,
 * password-failure count and message, recharge id and number, and a pay status. The balance is
 * kept as text and parsed to a number on read. The failure message is replaced by an empty string
 * when missing, so callers get usable values even when fields are absent.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

public class MoneyPayResultInfo extends BaseEntity {

    /**
     * data : {"myMoney":"0.00","passwordWrongCount":2,"passwordWrongMsg":"密码错误，您还有2次机会","rechargeId":590219682134984704,"rechargeNo":74454,"payStatus":0}
     * msg :
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * myMoney : 0.00
         * passwordWrongCount : 2
         * passwordWrongMsg : 密码错误，您还有2次机会
         * rechargeId : 590219682134984704
         * rechargeNo : 74454
         * payStatus : 0
         */

        private String myMoney;
        private int passwordWrongCount;
        private String passwordWrongMsg;
        /**
         * The id is held as text. A value like the sample 590219682134984704 is above 2^53, so a
         * double could not hold it exactly, while text keeps every digit.
         */
        private String rechargeId;
        private String rechargeNo;
        private int payStatus;//0,未支付；1，支付成功；2，支付失败

        /**
         * Parses myMoney on every call. Null gives 0, and text that is not a number is caught and
         * also gives 0, so "12.50" yields 12.5 while "abc" yields 0.0. The caller cannot tell a
         * missing or bad balance from a real zero.
         */
        public double getMyMoney() {
            double retV = 0;
            if (myMoney == null) {
                return retV;
            }
            try {
                retV = Double.parseDouble(myMoney);
            } catch (NumberFormatException e) {

            }
            return retV;
        }

        public void setMyMoney(String myMoney) {
            this.myMoney = myMoney;
        }

        public int getPasswordWrongCount() {
            return passwordWrongCount;
        }

        public void setPasswordWrongCount(int passwordWrongCount) {
            this.passwordWrongCount = passwordWrongCount;
        }

        public String getPasswordWrongMsg() {
            // Null reads as an empty string so the message can be shown directly.
            return passwordWrongMsg == null ? "" : passwordWrongMsg;
        }

        public void setPasswordWrongMsg(String passwordWrongMsg) {
            this.passwordWrongMsg = passwordWrongMsg;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public String getRechargeId() {
            return rechargeId;
        }

        public void setRechargeId(String rechargeId) {
            this.rechargeId = rechargeId;
        }

        public String getRechargeNo() {
            return rechargeNo;
        }

        public void setRechargeNo(String rechargeNo) {
            this.rechargeNo = rechargeNo;
        }
    }
}
