/*
 * Maps the place-order answer: BaseEntity's status and message, with data holding the order's
 * PayInfo directly rather than inside a nested DataBean.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.entity.PayInfo;
import com.belvabex.happinesscommunity.net.BaseEntity;

/**
 * 下单结果：待支付订单的支付信息
 */
public class AddOrderResp extends BaseEntity {

    private PayInfo data;

    public PayInfo getData() {
        return data;
    }

    public void setData(PayInfo data) {
        this.data = data;
    }
}
