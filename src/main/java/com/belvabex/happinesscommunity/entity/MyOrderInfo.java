/*
 * Holds one order line for display and for passing between screens: item count, picture, name,
 * spec and shop ids, item status, unit price and unit, deal state and a service-confirmation
 * status. Every value except serviceStatus is text, and no accessor converts a value or supplies a
 * default.
 */
package com.belvabex.happinesscommunity.entity;

import java.io.Serializable;

public class MyOrderInfo implements Serializable {

    /**
     * A fixed serial version keeps previously serialized instances readable after compatible
     * changes to the class; changing the number breaks that.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The fields have package access, so classes in this package can read and write them directly
     * without the accessors.
     */
    String id; /*订单id*/
    String itemNum; /*商品数量*/
    String pic; /*商品图片*/
    String producName; /*商品名称*/
    String specId; /*商品规格id*/
    String busId; /*店铺id*/
    String itemStauts; /*商品状态*/
    /**
     * Quantity and unit price are stored as text, so any total has to be computed by parsing them.
     */
    String itemPrice; /*商品单价*/
    String productUnit; /*商品单位*/
    String itemDealState; /*订单状态*/

    /**
     * Being an int, an unset status reads 0, which is the first value in the list below.
     */
    int serviceStatus;
    /**
     * 0，未开启服务确认
     * 1，未确认
     * 2，已确认
     */
    public int getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public String getItemDealState() {
        return itemDealState;
    }

    public void setItemDealState(String itemDealState) {
        this.itemDealState = itemDealState;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItemNum() {
        return itemNum;
    }

    public void setItemNum(String itemNum) {
        this.itemNum = itemNum;
    }

    public String getProducName() {
        return producName;
    }

    public void setProducName(String producName) {
        this.producName = producName;
    }

    public String getBusId() {
        return busId;
    }

    public void setBusId(String busId) {
        this.busId = busId;
    }

    public String getItemStauts() {
        return itemStauts;
    }

    public void setItemStauts(String itemStauts) {
        this.itemStauts = itemStauts;
    }

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }


}
