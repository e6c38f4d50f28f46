package com.belvabex.happinesscommunity.entity;

/**
 * A parking offer: the place kind and the price of a month or a year.
 */
public class ParkingBean {
    private String id;
    /**
     * "0" underground, "1" above ground.
     */
    private String placeType;
    /**
     * 2 monthly, 3 yearly.
     */
    private int menuType;
    private String menuCost;

    public String getId() {
        return id;
    }

    public String getPlaceType() {
        return placeType;
    }

    public int getMenuType() {
        return menuType;
    }

    public String getMenuCost() {
        return menuCost;
    }
}
