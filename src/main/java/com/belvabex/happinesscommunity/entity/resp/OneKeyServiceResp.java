/*
 * Holds one service's shop name, opening times, open-time flag, phone and introduction. Every
 * setter and getter passes its value through StringUtils.newString, so a value written to the
 * field without the setter is still run through it when read.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.utils.StringUtils;

public class OneKeyServiceResp extends BaseEntity {


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String endTime;
        /**
         * A string value, not a boolean.
         */
        private String isOpenTime;
        private String shopName;
        private String startTime;
        private String subPhone;
        private String subIntroduce;

        public String getEndTime() {
            // The same helper was already applied when the setter stored the value. Applying it on
            // read also covers values that reached the field without the setter.
            return StringUtils.newString(endTime);
        }

        public void setEndTime(String endTime) {
            this.endTime = StringUtils.newString(endTime);
        }

        public String getIsOpenTime() {
            return StringUtils.newString(isOpenTime);
        }

        public void setIsOpenTime(String isOpenTime) {
            this.isOpenTime = StringUtils.newString(isOpenTime);
        }

        public String getShopName() {
            return StringUtils.newString(shopName);
        }

        public void setShopName(String shopName) {
            this.shopName = StringUtils.newString(shopName);
        }

        public String getStartTime() {

            return StringUtils.newString( startTime);
        }

        public void setStartTime(String startTime) {
            this.startTime = StringUtils.newString( startTime);
        }

        public String getSubPhone() {
            return StringUtils.newString(subPhone);
        }

        public void setSubPhone(String subPhone) {
            this.subPhone = StringUtils.newString( subPhone);
        }

        public String getSubIntroduce() {
            return StringUtils.newString(subIntroduce);
        }

        public void setSubIntroduce(String subIntroduce) {
            this.subIntroduce = StringUtils.newString( subIntroduce);
        }
    }
}
