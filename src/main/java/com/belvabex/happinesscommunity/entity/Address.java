package com.belvabex.happinesscommunity.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A delivery address, as the shop's addressList sends it (the same keys that addressEdit sends).
 */
public class Address implements Serializable {
    private String id;
    private String name;
    /**
     * The region (the area picked in ChooseAddress*).
     */
    private String city;
    @SerializedName("mobile")
    private String phone;
    @SerializedName("address")
    private String addressDetail;
    /**
     * "1" for the default address, "0" otherwise.
     */
    private String use;
    /**
     * Set by the community; 1 for an address the user cannot edit.
     */
    private int isCommunity;
    /**
     * False only when the backend says the address is outside the service area.
     */
    private boolean inServiceArea = true;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public int getIsCommunity() {
        return isCommunity;
    }

    public boolean isInServiceArea() {
        return inServiceArea;
    }

    public String getAreaAddress() {
        return city;
    }

    /**
     * Region and detail in one line.
     */
    public String getAddressInfo() {
        return (city == null ? "" : city) + (addressDetail == null ? "" : addressDetail);
    }

    public boolean isDefault() {
        return "1".equals(use);
    }

    public boolean isCommunity() {
        return isCommunity == 1;
    }
}
