/*
 * Holds one order found by a search, with its id, service name, serial number and order time, read
 * through getters only.
 */
package com.belvabex.happinesscommunity.entity;

/**
 * An order found by the order search.
 */
public class OrderSearchResult {
    private String id;
    private String serviceName;
    private String serialNumber;
    /**
     * The order time is kept as an unparsed string.
     */
    private String orderTime;

    public String getId() {
        return id;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getOrderTime() {
        return orderTime;
    }
}
