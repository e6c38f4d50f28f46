/*
 * Holds what an Alipay payment needs: the order id, the order code, the pay config type, the
 * amount and the title. Each field is a String with a getter and a setter, so the caller fills it
 * in any order.
 */
package com.belvabex.happinesscommunity.entity.pay;

/**
 * 支付宝支付参数：订单id、订单号、支付配置类型、金额、标题
 */
public class AiliPayBean {

    private String id;
    private String code;
    private String type;
    /**
     * The amount is text, not a number, so the caller formats it before setting it, and nothing
     * here checks that it is a valid amount.
     */
    private String moneyCharge;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMoneyCharge() {
        return moneyCharge;
    }

    public void setMoneyCharge(String moneyCharge) {
        this.moneyCharge = moneyCharge;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
