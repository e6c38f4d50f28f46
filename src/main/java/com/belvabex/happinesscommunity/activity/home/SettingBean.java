/*
 * Holds a text label, set through the constructor, and a chosen flag that starts false until
 * setChoose changes it.
 */
package com.belvabex.happinesscommunity.activity.home;

import com.belvabex.happinesscommunity.net.BaseEntity;

public class SettingBean extends BaseEntity {

    private String setStr;
    private boolean isChoose;


    public SettingBean(String setStr) {
        this.setStr = setStr;
    }

    public String getSetStr() {
        return setStr;
    }

    public void setSetStr(String setStr) {
        this.setStr = setStr;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }
}
