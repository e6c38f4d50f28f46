package com.belvabex.happinesscommunity.entity;

/**
 * A tab of an order or type list; hasNoDeal puts a dot on it.
 */
public class OrderTypeInfo {
    private String typeName;
    private boolean hasNoDeal;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isHasNoDeal() {
        return hasNoDeal;
    }

    public void setHasNoDeal(boolean hasNoDeal) {
        this.hasNoDeal = hasNoDeal;
    }
}
