/*
 * Holds one order-flow step as three strings: its date, message and remark. It has only getters
 * and setters and no other logic, and it inherits from BaseEntity.
 */
package com.belvabex.happinesscommunity.activity.home;

import com.belvabex.happinesscommunity.net.BaseEntity;

/**
 * 订单流程
 */
public class OrderFlowBean extends BaseEntity {
    /**
     * All three fields stay null until their setters are called.
     */
    private String orderFlowDate;
    private String orderFlowMsg;
    private String orderFlowRemark;

    public String getOrderFlowDate() {
        return orderFlowDate;
    }

    public void setOrderFlowDate(String orderFlowDate) {
        this.orderFlowDate = orderFlowDate;
    }

    public String getOrderFlowMsg() {
        return orderFlowMsg;
    }

    public void setOrderFlowMsg(String orderFlowMsg) {
        this.orderFlowMsg = orderFlowMsg;
    }

    public String getOrderFlowRemark() {
        return orderFlowRemark;
    }

    public void setOrderFlowRemark(String orderFlowRemark) {
        this.orderFlowRemark = orderFlowRemark;
    }
}
