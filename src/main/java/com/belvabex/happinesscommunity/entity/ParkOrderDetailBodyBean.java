/*
 * Holds the body of a parking order detail: car number, price unit, quantity, use time, remark and
 * service name, all as text. Only the service name gets a default, a fixed parking-application
 * label used when it is missing.
 */
package com.belvabex.happinesscommunity.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class ParkOrderDetailBodyBean implements Serializable {

    /**
     * priceUnit : 月
     * buyNumber : 1
     * useDateTime :
     * remark : 单元门口右侧
     * serviceName :
     */

    private String carNumber;
    private String priceUnit;
    /**
     * Quantity is text, as in the sample "1", and is not parsed here.
     */
    private String buyNumber;
    private String useDateTime;
    private String remark;
    private String serviceName;

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getBuyNumber() {
        return buyNumber;
    }

    public void setBuyNumber(String buyNumber) {
        this.buyNumber = buyNumber;
    }

    public String getUseDateTime() {
        return useDateTime;
    }

    public void setUseDateTime(String useDateTime) {
        this.useDateTime = useDateTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getServiceName() {
        // TextUtils.isEmpty is true for both null and "", so either case shows the default label
        // "停车申请". Any other value, even whitespace, is returned as is.
        return TextUtils.isEmpty(serviceName) ? "停车申请" : serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
