/*
 * A product as shown in lists: id, name, product number, price, kucun, image URL and time, all
 * held as read-only Strings.
 */
package com.belvabex.happinesscommunity.entity;

/**
 * A shop product in a list (home grids, shop list, favourites, history).
 */
public class BaokuanEntity {
    private String id;
    private String productName;
    private String productNumber;
    private String price;
    private String kucun;
    private String imgUrl;
    private String time;

    public String getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductNumber() {
        return productNumber;
    }

    /**
     * The price is text, so it is shown as given and must be parsed before any sum.
     */
    public String getPrice() {
        return price;
    }

    public String getKucun() {
        return kucun;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTime() {
        return time;
    }
}
