/*
 * Holds a shop's name, hours, address, phones, service type, price limits and introduction, each
 * exposed only through a getter.
 */
package com.belvabex.happinesscommunity.entity;

/**
 * The facts about a shop shown on its About page.
 */
public class OnlineShopInfo {
    private String storeName;
    private String serviceTime;
    private String storeAddress;
    private String servicePhone;
    private String storePhone;
    /**
     * subMinprice is a double while minMoney and freightMoney are strings, so comparing them means
     * parsing the strings first.
     */
    private double subMinprice;
    /**
     * serviceType is a bare int, and this class gives its values no names.
     */
    private int serviceType;
    private String freightMoney;
    private String minMoney;
    private String subIntroduce;

    public String getStoreName() {
        return storeName;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public double getSubMinprice() {
        return subMinprice;
    }

    public int getServiceType() {
        return serviceType;
    }

    public String getFreightMoney() {
        return freightMoney;
    }

    public String getMinMoney() {
        return minMoney;
    }

    public String getSubIntroduce() {
        return subIntroduce;
    }
}
