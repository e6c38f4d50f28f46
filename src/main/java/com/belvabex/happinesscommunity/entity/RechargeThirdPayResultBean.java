/*
 * Models the response to a third-party recharge payment. The inherited base response wraps a data
 * object carrying a success flag, the recharge id, a red packet amount and a serial number. All
 * four are stored as received, with the amount left as a string.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

/**
 * 描述	      缴费-充值-第三方支付-返回结果
 */

public class RechargeThirdPayResultBean extends BaseEntity {

    /**
     * data : {"isSuccess":true,"rechargeId":"3c93e75565324656b9ba64e2d096c476","redPacketMoney":"0","serialNumber":"201710311435002142"}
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
         * isSuccess : true
         * rechargeId : 3c93e75565324656b9ba64e2d096c476
         * redPacketMoney : 0
         * serialNumber : 201710311435002142
         */

        private boolean isSuccess;
        private String rechargeId;
        /**
         * Stored as a string, like the id and serial number, not as a number, so parse it before
         * comparing amounts.
         */
        private String redPacketMoney;
        private String serialNumber;

        /**
         * The getter is named isIsSuccess, so code looking for isSuccess() won't find it.
         */
        public boolean isIsSuccess() {
            return isSuccess;
        }

        public void setIsSuccess(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }

        public String getRechargeId() {
            return rechargeId;
        }

        public void setRechargeId(String rechargeId) {
            this.rechargeId = rechargeId;
        }

        public String getRedPacketMoney() {
            return redPacketMoney;
        }

        public void setRedPacketMoney(String redPacketMoney) {
            this.redPacketMoney = redPacketMoney;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }
    }
}
