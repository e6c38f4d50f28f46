/*
 * Wraps the trolley check in a DataBean that can move between Android components as a Parcelable.
 * The Parcel constructor and writeToParcel must read and write the six fields in the same order
 * and with the same types. Adding or moving a field in one without the other shifts every value
 * after it.
 */
package com.belvabex.happinesscommunity.entity;

import android.os.Parcel;
import android.os.Parcelable;
import com.belvabex.happinesscommunity.net.BaseEntity;

/**
 * The check of a trolley before the order: red packet, discount and the pay types the shop takes.
 */
public class CheckGoodsResult extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Parcelable {
        /**
         * True when the order has expired goods or prices (no red packet then).
         */
        private boolean isExp;
        /**
         * Written with writeSerializable, so RedPacket must stay Serializable for the parcel round
         * trip to work.
         */
        private RedPacket redPacket;
        /**
         * Discount of online payment in tenths (10 = none) and its factor.
         */
        private double onlinePayDiscount = 10;
        /**
         * Both start at the no-discount pair, 10 tenths and factor 1, and keep those values unless
         * something sets them.
         */
        private double onlinePayDiscountNum = 1;
        /**
         * 1 offline, 2 online, 3 both.
         */
        private int subPayType;
        private String productMoney;

        public boolean isIsExp() {
            return isExp;
        }

        public RedPacket getRedPacket() {
            return redPacket;
        }

        public double getOnlinePayDiscount() {
            return onlinePayDiscount;
        }

        public double getOnlinePayDiscountNum() {
            return onlinePayDiscountNum;
        }

        public int getSubPayType() {
            return subPayType;
        }

        public String getProductMoney() {
            return productMoney;
        }

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            // The boolean travels as one byte, 1 for true and 0 for false; any non-zero byte reads
            // back as true.
            isExp = in.readByte() != 0;
            redPacket = (RedPacket) in.readSerializable();
            onlinePayDiscount = in.readDouble();
            onlinePayDiscountNum = in.readDouble();
            subPayType = in.readInt();
            productMoney = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (isExp ? 1 : 0));
            dest.writeSerializable(redPacket);
            dest.writeDouble(onlinePayDiscount);
            dest.writeDouble(onlinePayDiscountNum);
            dest.writeInt(subPayType);
            dest.writeString(productMoney);
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        /**
         * Android looks up this static CREATOR to rebuild a DataBean from a Parcel; newArray only
         * allocates, so every slot starts null.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
