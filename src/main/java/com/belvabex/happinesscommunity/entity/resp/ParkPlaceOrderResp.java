/*
 * Wraps the response for placing a parking-space order, bundling the order record, an optional red
 * packet and a sub-payment type string under data. The outer class and DataBean are both
 * Serializable, so the object can be written out whole.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.entity.PlaceInfoOrderBean;
import com.belvabex.happinesscommunity.entity.RedPacket;
import com.belvabex.happinesscommunity.net.BaseEntity;

import java.io.Serializable;

public class ParkPlaceOrderResp extends BaseEntity implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Java serialization of this bean fails with NotSerializableException if a non-null redPacket
     * or placeInfoOrder is of a type that is not Serializable.
     */
    public static class DataBean implements Serializable{

        private RedPacket redPacket;
        private String subPayType;
        private PlaceInfoOrderBean placeInfoOrder;

        public RedPacket getRedPacket() {
            return redPacket;
        }

        public void setRedPacket(RedPacket redPacket) {
            this.redPacket = redPacket;
        }

        public String getSubPayType() {
            return subPayType;
        }

        public void setSubPayType(String subPayType) {
            this.subPayType = subPayType;
        }

        public PlaceInfoOrderBean getPlaceInfoOrder() {
            return placeInfoOrder;
        }

        public void setPlaceInfoOrder(PlaceInfoOrderBean placeInfoOrder) {
            this.placeInfoOrder = placeInfoOrder;
        }
    }
}
