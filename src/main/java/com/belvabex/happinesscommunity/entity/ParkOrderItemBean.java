/*
 * Holds one parking fee line as three public string fields.
 */
package com.belvabex.happinesscommunity.entity;

/**
 * 描述	      停车缴费实体类
 */

public class ParkOrderItemBean {
    public String useTime;
    public String priceUnit;
    public String number;
}
