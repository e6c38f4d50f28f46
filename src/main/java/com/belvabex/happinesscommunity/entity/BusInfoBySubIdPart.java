/*
 * Wraps one DataBean of store, service, pause-date and invoice fields in a BaseEntity response.
 * DataBean implements Parcelable: writeToParcel and the Parcel constructor must handle the same
 * fields in exactly the same order, and CREATOR calls that constructor to rebuild instances. The
 * two money fields are boxed Doubles that can be null, and their getters report null as 0.
 */
package com.belvabex.happinesscommunity.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.belvabex.happinesscommunity.net.BaseEntity;

public class BusInfoBySubIdPart extends BaseEntity {

    /**
     * Stays null until setData is called, so callers must check before reading DataBean fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Parcelable {

        private String busId;
        private String busImg;
        private String busName;
        /**
         * Boxed so that null can stand for no value. writeValue and readValue carry that null
         * through a parcel round trip.
         */
        private Double freightMoney;
        private Double minMoney;
        private String serviceTime;
        private int serviceType;
        private String storeId;
        private String storeLabel;
        private String storeName;
        private String subCode;
        private String subIntroduce;
        /**
         * A primitive, so it is never null and reads 0.0 when never set. It is parcelled with
         * writeDouble, not writeValue.
         */
        private double subMinprice;
        private String subQuality;
        private int isOpenTime;
        private String subName;
        private String subId;
        private String pauseFromDate;
        private String pauseToDate;
        private int invoiceRule;
        private int subHandle; //商品交易类型
        private int invoiceTarget;

        public int getInvoiceRule() {
            return invoiceRule;
        }

        public void setInvoiceRule(int invoiceRule) {
            this.invoiceRule = invoiceRule;
        }

        public int getInvoiceTarget() {
            return invoiceTarget;
        }

        public void setInvoiceTarget(int invoiceTarget) {
            this.invoiceTarget = invoiceTarget;
        }

        public String getSubName() {
            return subName;
        }

        public void setSubName(String subName) {
            this.subName = subName;
        }

        public String getSubId() {
            return subId;
        }

        public void setSubId(String subId) {
            this.subId = subId;
        }

        public int getIsOpenTime() {
            return isOpenTime;
        }

        public void setIsOpenTime(int isOpenTime) {
            this.isOpenTime = isOpenTime;
        }

        public String getPauseFromDate() {
            return pauseFromDate;
        }

        public void setPauseFromDate(String pauseFromDate) {
            this.pauseFromDate = pauseFromDate;
        }

        public String getPauseToDate() {
            return pauseToDate;
        }

        public void setPauseToDate(String pauseToDate) {
            this.pauseToDate = pauseToDate;
        }

        public String getBusId() {
            return busId;
        }

        public void setBusId(String busId) {
            this.busId = busId;
        }

        public String getBusImg() {
            return busImg;
        }

        public void setBusImg(String busImg) {
            this.busImg = busImg;
        }

        public String getBusName() {
            return busName;
        }

        public void setBusName(String busName) {
            this.busName = busName;
        }

        public int getSubHandle() {
            return subHandle;
        }

        public void setSubHandle(int subHandle) {
            this.subHandle = subHandle;
        }

        /**
         * Reports a null freightMoney as 0.0, so callers cannot tell a missing charge from a zero
         * charge.
         */
        public double getFreightMoney() {
            return freightMoney == null ? 0D : freightMoney;
        }

        /**
         * Takes a primitive and autoboxes it, so this setter can never store null back into the
         * field.
         */
        public void setFreightMoney(double freightMoney) {
            this.freightMoney = freightMoney;
        }

        /**
         * Same null-to-0.0 rule as getFreightMoney. A missing minMoney reads as no minimum.
         */
        public double getMinMoney() {
            return minMoney == null ? 0D : minMoney;
        }

        public void setMinMoney(double minMoney) {
            this.minMoney = minMoney;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public void setServiceTime(String serviceTime) {
            this.serviceTime = serviceTime;
        }

        public int getServiceType() {
            return serviceType;
        }

        public void setServiceType(int serviceType) {
            this.serviceType = serviceType;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getStoreLabel() {
            return storeLabel;
        }

        public void setStoreLabel(String storeLabel) {
            this.storeLabel = storeLabel;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getSubCode() {
            return subCode;
        }

        public void setSubCode(String subCode) {
            this.subCode = subCode;
        }

        public String getSubIntroduce() {
            return subIntroduce;
        }

        public void setSubIntroduce(String subIntroduce) {
            this.subIntroduce = subIntroduce;
        }

        public double getSubMinprice() {
            return subMinprice;
        }

        public void setSubMinprice(double subMinprice) {
            this.subMinprice = subMinprice;
        }

        public String getSubQuality() {
            return subQuality;
        }

        public void setSubQuality(String subQuality) {
            this.subQuality = subQuality;
        }

        /**
         * Leaves the two Double fields null and every primitive at 0 until the setters run.
         */
        public DataBean() {
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field of this bean is a file descriptor.
            return 0;
        }

        /**
         * Writes all 22 fields in a fixed order. The Parcel constructor reads them back in exactly
         * this order, so any field added, removed or moved here must change there in the same way,
         * or every later field is read into the wrong place.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.busId);
            dest.writeString(this.busImg);
            dest.writeString(this.busName);
            // writeValue stores a type tag before the value, which lets a null Double be written.
            // readValue on the other side uses that tag to return the value or null.
            dest.writeValue(this.freightMoney);
            dest.writeValue(this.minMoney);
            dest.writeString(this.serviceTime);
            dest.writeInt(this.serviceType);
            dest.writeString(this.storeId);
            dest.writeString(this.storeLabel);
            dest.writeString(this.storeName);
            dest.writeString(this.subCode);
            dest.writeString(this.subIntroduce);
            // Written as a primitive double, matching readDouble in the constructor.
            dest.writeDouble(this.subMinprice);
            dest.writeString(this.subQuality);
            dest.writeInt(this.isOpenTime);
            dest.writeString(this.subName);
            dest.writeString(this.subId);
            dest.writeString(this.pauseFromDate);
            dest.writeString(this.pauseToDate);
            dest.writeInt(this.invoiceRule);
            dest.writeInt(this.subHandle);
            dest.writeInt(this.invoiceTarget);
        }

        /**
         * Used by CREATOR to rebuild an instance. It reads each field in the same order
         * writeToParcel wrote them.
         */
        protected DataBean(Parcel in) {
            this.busId = in.readString();
            this.busImg = in.readString();
            this.busName = in.readString();
            // The cast to Double fails if the value at this position is of another type, which is
            // what happens when this read order drifts from the write order.
            this.freightMoney = (Double) in.readValue(Double.class.getClassLoader());
            this.minMoney = (Double) in.readValue(Double.class.getClassLoader());
            this.serviceTime = in.readString();
            this.serviceType = in.readInt();
            this.storeId = in.readString();
            this.storeLabel = in.readString();
            this.storeName = in.readString();
            this.subCode = in.readString();
            this.subIntroduce = in.readString();
            this.subMinprice = in.readDouble();
            this.subQuality = in.readString();
            this.isOpenTime = in.readInt();
            this.subName = in.readString();
            this.subId = in.readString();
            this.pauseFromDate = in.readString();
            this.pauseToDate = in.readString();
            // invoiceRule is read before subHandle and invoiceTarget, the same order in which
            // writeToParcel writes them.
            this.invoiceRule=in.readInt();
            this.subHandle = in.readInt();
            this.invoiceTarget = in.readInt();
        }

        /**
         * Android looks up this public static final field named CREATOR to rebuild DataBean
         * instances from a parcel and to allocate typed arrays of them.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of the requested size, filled with nulls.
                return new DataBean[size];
            }
        };
    }
}
