/*
 * Holds invoice settings for an order. They are the requested invoice kind, as a string code, and
 * a company name and id for each of the ordinary and special kinds. The class constants give the
 * code values.
 */
package com.belvabex.happinesscommunity.entity;

import java.io.Serializable;

public class OrderBillSetBean implements Serializable{

    public static final String BillTypeNull = "0";//null不开发票
    public static final String BillTypeComment = "1";//commentBill普票
    /**
     * These codes match the "1", "2" and "3" invoice types noted on OrderCommitBean.invoiceType,
     * so one value can be carried from here into an order.
     */
    public static final String BillTypeSpecial = "2";
    public static final String BillTypeAll = "3";

    /**
     * openBillType : 0
     * commentBillCompanyName :
     * specialBillCompanyName :
     * commentBillCompanyId:
     * specialBillCompanyId:
     */

    private String openBillType;
    private String commentBillCompanyName;
    private String specialBillCompanyName;
    private String commentBillCompanyId;
    private String specialBillCompanyId;

    public String getOpenBillType() {
        return openBillType;
    }

    public void setOpenBillType(String openBillType) {
        this.openBillType = openBillType;
    }

    public String getCommentBillCompanyName() {
        return commentBillCompanyName;
    }

    public void setCommentBillCompanyName(String commentBillCompanyName) {
        this.commentBillCompanyName = commentBillCompanyName;
    }

    public String getSpecialBillCompanyName() {
        return specialBillCompanyName;
    }

    public void setSpecialBillCompanyName(String specialBillCompanyName) {
        this.specialBillCompanyName = specialBillCompanyName;
    }

    public String getCommentBillCompanyId() {
        return commentBillCompanyId;
    }

    public void setCommentBillCompanyId(String commentBillCompanyId) {
        this.commentBillCompanyId = commentBillCompanyId;
    }

    public String getSpecialBillCompanyId() {
        return specialBillCompanyId;
    }

    public void setSpecialBillCompanyId(String specialBillCompanyId) {
        this.specialBillCompanyId = specialBillCompanyId;
    }
}
