/*
 * Plain holder for one product entry: activity type, start flag, original and current price, cover
 * image, id, name, units sold and unit. Prices are Strings, so any arithmetic needs parsing by the
 * caller; it does not implement Serializable.
 */
package com.belvabex.happinesscommunity.entity;

public class FeaturedProductBean {
    /**
     * Stored and returned as given; nothing here interprets it.
     */
    private int activityType;
    /**
     * Integer flag read by isStart; 0 until set.
     */
    private int isStarted;
    private String originalPrice;
    private String productCoverimg;
    private String productId;
    private String productName;
    private String productPrice;
    /**
     * Units sold as an int, 0 by default.
     */
    private int productSold;
    private String productUnit;

    public int getActivityType() {
        return activityType;
    }

    /**
     * True only when isStarted is exactly 1; 0, 2, -1 or any other value gives false.
     */
    public boolean isStart() {
        return 1 == isStarted;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public int getIsStarted() {
        return isStarted;
    }

    public void setIsStarted(int isStarted) {
        this.isStarted = isStarted;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getProductCoverimg() {
        return productCoverimg;
    }

    public void setProductCoverimg(String productCoverimg) {
        this.productCoverimg = productCoverimg;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public int getProductSold() {
        return productSold;
    }

    public void setProductSold(int productSold) {
        this.productSold = productSold;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }
}
