/*
 * Carries a meeting place order to confirm: the schedule order with its booked sessions and total,
 * a red packet, the pay type and the place date. A caller reads these. It then fills in the
 * schedule order's place, red packet and business ids, its remark, pay type and invoice type
 * through setters.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The meeting place order to confirm.
 */
public class MeetSureOrderBean extends BaseEntity {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private ScheduleOrderBean scheduleOrder;
        private RedPacket redPacket;
        /**
         * The pay type is a String here, unlike the int subPayType in CheckGoodsResult, so compare
         * it as text.
         */
        private String subPayType;
        private String placeDate;

        public ScheduleOrderBean getScheduleOrder() {
            return scheduleOrder;
        }

        public RedPacket getRedPacket() {
            return redPacket;
        }

        public String getSubPayType() {
            return subPayType;
        }

        public String getPlaceDate() {
            return placeDate;
        }

        public void setPlaceDate(String placeDate) {
            this.placeDate = placeDate;
        }
    }

    /**
     * The order as it is sent back (Gson) once confirmed.
     */
    public static class ScheduleOrderBean implements Serializable {
        /**
         * total has only a getter; the setters change ids and choices but leave total as it was
         * filled.
         */
        private double total;
        private List<MeetSessionItemBean> scheduleList;
        private String placeId;
        private String redPacketId;
        private String remark;
        private String subPayType;
        private String busId;
        /**
         * Held as a String, and nothing in this class limits which values it takes.
         */
        private String invoiceType;

        public double getTotal() {
            return total;
        }

        public List<MeetSessionItemBean> getScheduleList() {
            return scheduleList;
        }

        public void setPlaceId(String placeId) {
            this.placeId = placeId;
        }

        public void setRedPacketId(String redPacketId) {
            this.redPacketId = redPacketId;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSubPayType(String subPayType) {
            this.subPayType = subPayType;
        }

        public void setBusId(String busId) {
            this.busId = busId;
        }

        public void setInvoiceType(String invoiceType) {
            this.invoiceType = invoiceType;
        }
    }
}
