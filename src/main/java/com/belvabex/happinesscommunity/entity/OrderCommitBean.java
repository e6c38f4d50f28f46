/*
 * Collects what is sent when an order is placed: address and community, pay type, date, time and
 * count, remark, repair and subject ids, user ids, invoice type, enterprise details, the two exp
 * values and a creation category. It is a plain serializable holder, and no accessor checks,
 * converts or defaults a value. Unset Strings and the List stay null, and unset ints read 0.
 */
package com.belvabex.happinesscommunity.entity;

import java.io.Serializable;
import java.util.List;

public class OrderCommitBean implements Serializable {

    private String addressId;
    private String communityId;
    /**
     * moneyType, isOpenTime and orderCreateClassfiy are plain int codes, and none is given a named
     * constant here. An unset field and a code of 0 look the same.
     */
    private int moneyType;
    /**
     * Date and time are separate strings, and nothing here checks them against each other or
     * against any format.
     */
    private String orderDate;
    /**
     * The order count is an int, so an unset count reads 0 rather than null.
     */
    private int orderNumber;
    private String orderRemark;
    private int isOpenTime;
    private String orderTime;
    private String repairId;
    private String subjectId;
    private String userAddress;
    /**
     * setUserIds stores the caller's list reference, so later changes to that list show up in this
     * order.
     */
    private List<String> userIds;

    private String invoiceType; // 发票类型1，普票，2特票，3多发票

    /**
     * Enterprise id, name, house id and address are independent fields, and nothing here keeps
     * them consistent with one another.
     */
    private String enterpriseId;
    private String enterpriseName;
    private String expFirm;
    private String expNo;
    private String enterpriseHouseId;
    private String enterpriseAddress;

    /**
     * Both accessors keep the orderCreateClassfiy spelling, so property-name-based mapping uses
     * that exact name.
     */
    private int orderCreateClassfiy;

    public String getEnterpriseAddress() {
        return enterpriseAddress;
    }

    public void setEnterpriseAddress(String enterpriseAddress) {
        this.enterpriseAddress = enterpriseAddress;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public String getEnterpriseHouseId() {
        return enterpriseHouseId;
    }

    public void setEnterpriseHouseId(String enterpriseHouseId) {
        this.enterpriseHouseId = enterpriseHouseId;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public int getOrderCreateClassfiy() {
        return orderCreateClassfiy;
    }

    public void setOrderCreateClassfiy(int orderCreateClassfiy) {
        this.orderCreateClassfiy = orderCreateClassfiy;
    }

    public String getExpFirm() {
        return expFirm;
    }

    public void setExpFirm(String expFirm) {
        this.expFirm = expFirm;
    }

    public String getExpNo() {
        return expNo;
    }

    public void setExpNo(String expNo) {
        this.expNo = expNo;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrderRemark() {
        return orderRemark;
    }

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }

    public int getIsOpenTime() {
        return isOpenTime;
    }

    public void setIsOpenTime(int isOpenTime) {
        this.isOpenTime = isOpenTime;
    }

    public int getMoneyType() {
        return moneyType;
    }

    public void setMoneyType(int moneyType) {
        this.moneyType = moneyType;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getRepairId() {
        return repairId;
    }

    public void setRepairId(String repairId) {
        this.repairId = repairId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public List<String> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<String> userIds) {
        this.userIds = userIds;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }
}
