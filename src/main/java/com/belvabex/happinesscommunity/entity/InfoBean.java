/*
 * Holds one message centre notice: its title, short content, detail text and time. It also holds
 * the type and id of the record the notice points to. All fields have setters, so a notice can be
 * built or changed in code.
 */
package com.belvabex.happinesscommunity.entity;

/**
 * A notice of the message centre.
 */
public class InfoBean {
    private String id;
    private String infoTitle;
    private String infoContent;
    private String detailMsg;
    private String infoTime;
    /**
     * The kind of record the notice is about (resCode).
     */
    private String activeType;
    /**
     * The id of the record whose kind activeType gives; both are needed to find that record.
     */
    private String refId;

    public void setId(String id) {
        this.id = id;
    }

    public String getInfoTitle() {
        return infoTitle;
    }

    public void setInfoTitle(String infoTitle) {
        this.infoTitle = infoTitle;
    }

    public String getInfoContent() {
        return infoContent;
    }

    public void setInfoContent(String infoContent) {
        this.infoContent = infoContent;
    }

    public String getDetailMsg() {
        return detailMsg;
    }

    public void setDetailMsg(String detailMsg) {
        this.detailMsg = detailMsg;
    }

    public String getInfoTime() {
        return infoTime;
    }

    public void setInfoTime(String infoTime) {
        this.infoTime = infoTime;
    }

    public String getActiveType() {
        return activeType;
    }

    public void setActiveType(String activeType) {
        this.activeType = activeType;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }
}
