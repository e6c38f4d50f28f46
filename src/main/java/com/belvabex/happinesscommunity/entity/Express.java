package com.belvabex.happinesscommunity.entity;

/**
 * A parcel of an order, as getLogistics lists it.
 */
public class Express extends LogisticsListInfo.DataBean.ResultListBean {
}
