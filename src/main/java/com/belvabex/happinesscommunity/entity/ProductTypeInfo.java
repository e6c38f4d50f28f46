/*
 * Holds a shop's product category id and name, read through getters; it is Serializable, so it can
 * be handed on whole.
 */
package com.belvabex.happinesscommunity.entity;

import java.io.Serializable;

/**
 * A product category of a shop.
 */
public class ProductTypeInfo implements Serializable {
    private String id;
    private String categoryName;

    public String getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
