/*
 * Value object for one item whose code, location, retail price, use range and description are
 * fixed at construction, plus a flowSize that alone can change later through its setter.
 */
package com.belvabex.happinesscommunity.entity;

public class Item {
    private final String code;
    private final String location;
    private final String retailprice;
    private final String userange;
    private final String describe;
    /**
     * Not set by the constructor, so it stays null until setFlowSize is called.
     */
    private String flowSize;

    public Item(String code, String location, String retailprice,
                String userange, String describe) {
        this.code = code;
        this.location = location;
        this.retailprice = retailprice;
        this.userange = userange;
        this.describe = describe;
    }

    public String getCode() {
        return code;
    }

    public String getLocation() {
        return location;
    }

    /**
     * Reads the field retailprice; the getter spells it RetailPrice, as getUseRange does for
     * userange.
     */
    public String getRetailPrice() {
        return retailprice;
    }

    public String getUseRange() {
        return userange;
    }

    public String getDescribe() {
        return describe;
    }

    public String getFlowSize() {
        return flowSize;
    }

    public void setFlowSize(String flowSize) {
        this.flowSize = flowSize;
    }
}
