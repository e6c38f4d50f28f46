/*
 * Serializable holder for one section record: id, parent id, code, name, about text, image, level,
 * sort value, visibility, a store flag, intime and inuser, with getters and setters that store and
 * return values unchanged.
 */
package com.belvabex.happinesscommunity.entity;

import java.io.Serializable;

public class LogisticsBean implements Serializable {
    /**
     * intime, hasStore and sectionSort are ints and read 0 until set; the other fields are Strings
     * and read null until set.
     */
    private int intime;
    private int hasStore;
    private String id;
    private String inuser;
    private String sectionAbout;
    private String sectionCode;
    private String sectionImg;
    private String sectionLevel;
    private String sectionName;
    private String sectionParentid;
    /**
     * A plain int with no range check; any ordering by it happens outside this class.
     */
    private int sectionSort;
    /**
     * visible and sectionLevel are Strings, so flag or level checks must compare text rather than
     * numbers.
     */
    private String visible;

    public int getIntime() {
        return intime;
    }

    public void setIntime(int intime) {
        this.intime = intime;
    }

    public int getHasStore() {
        return hasStore;
    }

    public void setHasStore(int hasStore) {
        this.hasStore = hasStore;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInuser() {
        return inuser;
    }

    public void setInuser(String inuser) {
        this.inuser = inuser;
    }

    public String getSectionAbout() {
        return sectionAbout;
    }

    public void setSectionAbout(String sectionAbout) {
        this.sectionAbout = sectionAbout;
    }

    public String getSectionCode() {
        return sectionCode;
    }

    public void setSectionCode(String sectionCode) {
        this.sectionCode = sectionCode;
    }

    public String getSectionImg() {
        return sectionImg;
    }

    public void setSectionImg(String sectionImg) {
        this.sectionImg = sectionImg;
    }

    public String getSectionLevel() {
        return sectionLevel;
    }

    public void setSectionLevel(String sectionLevel) {
        this.sectionLevel = sectionLevel;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getSectionParentid() {
        return sectionParentid;
    }

    public void setSectionParentid(String sectionParentid) {
        this.sectionParentid = sectionParentid;
    }

    public int getSectionSort() {
        return sectionSort;
    }

    public void setSectionSort(int sectionSort) {
        this.sectionSort = sectionSort;
    }

    public String getVisible() {
        return visible;
    }

    public void setVisible(String visible) {
        this.visible = visible;
    }
}
