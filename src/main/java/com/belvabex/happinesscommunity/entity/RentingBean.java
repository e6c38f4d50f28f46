/*
 * Holds a flat for rent with its id, title, time, lowest price, rent type, room count, phone and
 * annex, read through getters; it is Serializable, so it can be handed on whole.
 */
package com.belvabex.happinesscommunity.entity;

import java.io.Serializable;

/**
 * A flat to rent.
 */
public class RentingBean implements Serializable {
    private String id;
    private String title;
    private String creatingTime;
    /**
     * Being a boxed Double, this is null when unset, and unboxing it into a double then throws
     * NullPointerException.
     */
    private Double lowerPrice;
    /**
     * "整租" whole flat or "合租" shared.
     */
    private String rentType;
    private int roomCount;
    private String telephone;
    /**
     * AnnexBean must also be Serializable for this bean to serialize.
     */
    private AnnexBean annex;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreatingTime() {
        return creatingTime;
    }

    public Double getLowerPrice() {
        return lowerPrice;
    }

    public String getRentType() {
        return rentType;
    }

    public int getRoomCount() {
        return roomCount;
    }

    public String getTelephone() {
        return telephone;
    }

    public AnnexBean getAnnex() {
        return annex;
    }
}
