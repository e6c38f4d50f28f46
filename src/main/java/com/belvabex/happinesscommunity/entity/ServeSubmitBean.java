/*
 * Serializable holder for the values of one submission: an int type, item name, message, service
 * day and time, repair and sub ids, courier firm and number, title, photo paths and a list of
 * ComplaintPriseBean. It can be filled all at once through the twelve-argument constructor or
 * field by field through setters. Getters return what was stored with no checks, conversion or
 * copying.
 */
package com.belvabex.happinesscommunity.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 提交时候的实体类
 */
public class ServeSubmitBean implements Serializable {

    /**
     * The full constructor does not take busId, so it stays null unless setBusId is called.
     */
    private String busId;
    /**
     * Primitive int, so an instance built with the no-argument constructor reads 0 here until
     * setType is called.
     */
    private int type;
    private String itemName;
    private String msg;
    private String serviceDay;
    private String serviceTime;
    private String repairId;
    private String subId;
    private String expFirm;
    private String title;
    private String expNo;
    /**
     * Both list fields keep the caller's list object itself, because the constructor and setters
     * assign the reference. Later changes made through the caller's reference show up here.
     */
    private ArrayList<String> photos;
    private ArrayList<ComplaintPriseBean> complaintPriseBeanArrayList;

    /**
     * Leaves every reference field null and type at 0, so callers must fill what they need through
     * the setters.
     */
    public ServeSubmitBean() {

    }

    /**
     * Sets every field except busId, which needs a separate setBusId call.
     */
    public ServeSubmitBean(int type, String itemName, String msg, String serviceDay, String serviceTime,
                           String repairId, String subId, String expFirm, String title, String expNo,
                           ArrayList<String> photos, ArrayList<ComplaintPriseBean> complaintPriseBeanArrayList) {
        this.type = type;
        this.itemName = itemName;
        this.msg = msg;
        this.serviceDay = serviceDay;
        this.serviceTime = serviceTime;
        this.repairId = repairId;
        this.subId = subId;
        this.expFirm = expFirm;
        this.title = title;
        this.expNo = expNo;
        this.photos = photos;
        this.complaintPriseBeanArrayList = complaintPriseBeanArrayList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getServiceDay() {
        return serviceDay;
    }

    public void setServiceDay(String serviceDay) {
        this.serviceDay = serviceDay;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getRepairId() {
        return repairId;
    }

    public void setRepairId(String repairId) {
        this.repairId = repairId;
    }

    public String getSubId() {
        return subId;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public String getExpFirm() {
        return expFirm;
    }

    public void setExpFirm(String expFirm) {
        this.expFirm = expFirm;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExpNo() {
        return expNo;
    }

    public void setExpNo(String expNo) {
        this.expNo = expNo;
    }

    public ArrayList<String> getPhotos() {
        return photos;
    }

    public void setPhotos(ArrayList<String> photos) {
        this.photos = photos;
    }

    public ArrayList<ComplaintPriseBean> getComplaintPriseBeanArrayList() {
        return complaintPriseBeanArrayList;
    }

    public void setComplaintPriseBeanArrayList(ArrayList<ComplaintPriseBean> complaintPriseBeanArrayList) {
        this.complaintPriseBeanArrayList = complaintPriseBeanArrayList;
    }

    /**
     * Returns null for objects made by either constructor until setBusId has run.
     */
    public String getBusId() {
        return busId;
    }

    public void setBusId(String busId) {
        this.busId = busId;
    }
}
