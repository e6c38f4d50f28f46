/*
 * Holds the two strings a WeChat payment request needs: the order id and which pay configuration
 * to use. Both are set and read through plain accessors.
 */
package com.belvabex.happinesscommunity.entity.pay;

/**
 * 微信支付参数：订单id、支付配置类型
 */
public class WeChatPayBean {

    private String orderId;
    private String payType;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
