/*
 * Holds one repair service's id, name and picture path, read through getters.
 */
package com.belvabex.happinesscommunity.entity;

/**
 * A repair service.
 */
public class RepairBean {
    private String id;
    private String serviceName;
    private String imgPath;

    public String getId() {
        return id;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getImgPath() {
        return imgPath;
    }
}
