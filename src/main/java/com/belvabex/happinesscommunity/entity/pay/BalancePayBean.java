/*
 * Holds what a balance payment needs: who pays, the balance, the order and paySubCode. The payer's
 * type chooses between personal and company payment, using the rule in the class comment.
 */
package com.belvabex.happinesscommunity.entity.pay;

/**
 * 余额支付参数：type 1 个人（需已设置支付密码），2 企业
 */
public class BalancePayBean {

    /**
     * An unset type stays 0, which is neither 1 nor 2, so the caller must always set it.
     */
    private int type;
    private String userId;
    /**
     * The balance is text, like moneyCharge in AiliPayBean, so it is not checked or compared here.
     */
    private String balance;
    private String orderId;
    private String paySubCode;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPaySubCode() {
        return paySubCode;
    }

    public void setPaySubCode(String paySubCode) {
        this.paySubCode = paySubCode;
    }
}
