/*
 * Response whose data holds a list of FocusBean items, a balance and a red packet count. The two
 * scalar getters never return null: money falls back to 0.0 and redPacketNum to "0".
 * getFocusInfoList returns the stored list as it is.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.entity.FocusBean;
import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

public class EnterpriseResp extends BaseEntity {

    /**
     * data : {"focusInfoList":[],"money":0,"redPacketNum":0}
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
         * focusInfoList : []
         * money : 0.0
         * redPacketNum : 0
         */


        private Double money;
        /**
         * A String, although the sample shows a number; its getter defaults a missing value to
         * "0".
         */
        private String redPacketNum;
        private List<FocusBean> focusInfoList;

        public List<FocusBean> getFocusInfoList() {
            return focusInfoList;
        }

        public void setFocusInfoList(List<FocusBean> focusInfoList) {
            this.focusInfoList = focusInfoList;
        }

        public Double getMoney() {
            // Null becomes 0.0, so a caller unboxing the result cannot throw. A missing money key
            // reads as 0.0, which User.getPriceString turns into "0.00".
            return money ==null?0.0: money;
        }

        public void setMoney(Double money) {
            this.money = money;
        }

        public String getRedPacketNum() {
            return redPacketNum ==null?"0": redPacketNum;
        }

        public void setRedPacketNum(String redPacketNum) {
            this.redPacketNum = redPacketNum;
        }
    }
}
