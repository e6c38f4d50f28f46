package com.belvabex.happinesscommunity.entity.pay;

import com.belvabex.happinesscommunity.entity.RechargeThirdPayResultBean;

/**
 * 扫码付款下单结果：与充值下单结果同一结构（rechargeId、serialNumber）
 */
public class ScanPayInfo extends RechargeThirdPayResultBean.DataBean {
}
