/*
 * Holds one building's id, name, picture and telephone as strings; the class has only getters, so
 * its own methods never change an instance.
 */
package com.belvabex.happinesscommunity.entity;

import java.io.Serializable;

/**
 * A building of the surroundings.
 */
public class BuildBean implements Serializable {
    private String id;
    private String buildingName;
    private String buildingPic;
    private String telephone;

    public String getId() {
        return id;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getBuildingPic() {
        return buildingPic;
    }

    public String getTelephone() {
        return telephone;
    }
}
