/*
 * Serializable holder for one room in a residential community: the ids and names of its community,
 * building, entrance and room, a detail address, a prebuilt display string and two flags. Each
 * field is a plain get/set pair with no validation, so callers fill it field by field and read it
 * back. Only getRoomNumberStr changes what it returns, giving an empty string for a null room
 * number so the value can go straight into display text.
 */
package com.belvabex.happinesscommunity.entity;

import java.io.Serializable;

public class UnitRoom implements Serializable{

    private String roomId;//房间id
    private String communityName;//小区名
    private String communityId;//小区id
    private String blockName;//楼栋名
    private String buildingNumber;//楼栋号
    private String roomNumber;//房间号
    private String entranceNumber;//单元号
    /**
     * Selection flag, false until setChoose is called; nothing in this class changes it on its
     * own.
     */
    private boolean isChoose;

    private String detailAddress;//房号详情住址

    //detailAddress相关的拼装字段
    private String unitRoomDetail;

    /**
     * Defaults to false and is set only through setHasUnit; nothing here derives it from
     * entranceNumber.
     */
    private boolean hasUnit;

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getUnitRoomDetail() {
        return unitRoomDetail;
    }

    public void setUnitRoomDetail(String unitRoomDetail) {
        this.unitRoomDetail = unitRoomDetail;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    /**
     * Null-safe form of getRoomNumber: null becomes "", so "3-" + getRoomNumberStr() gives "3-"
     * rather than "3-null".
     */
    public String getRoomNumberStr() {
        return roomNumber == null ? "" : roomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public String getEntranceNumber() {
        return entranceNumber;
    }

    public void setEntranceNumber(String entranceNumber) {
        this.entranceNumber = entranceNumber;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getBlockName() {
        return blockName;
    }

    public void setBlockName(String blockName) {
        this.blockName = blockName;
    }

    public String getBuildingNumber() {
        return buildingNumber;
    }

    public void setBuildingNumber(String buildingNumber) {
        this.buildingNumber = buildingNumber;
    }

    public boolean isHasUnit() {
        return hasUnit;
    }

    public void setHasUnit(boolean hasUnit) {
        this.hasUnit = hasUnit;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

}
