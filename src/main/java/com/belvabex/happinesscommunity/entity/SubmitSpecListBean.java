package com.belvabex.happinesscommunity.entity;

/**
 * One product line of an order as it is sent (Gson): spec, discount, price and number.
 */
public class SubmitSpecListBean {
    private String specId;
    private String discountProductId;
    private String itemPrice;
    private String itemNum;

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public void setDiscountProductId(String discountProductId) {
        this.discountProductId = discountProductId;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }

    public void setItemNum(String itemNum) {
        this.itemNum = itemNum;
    }
}
