/*
 * Models a fee payment response: the data object holds a list of per-year entries plus one name
 * string. Each year entry combines the server's year, count and total amount with fields the
 * client fills in for selection and prepayment. Only year, total and totalPrice carry explicit
 * JSON names, and the rest map under their own field names if present. Several accessors expose a
 * field under a different name, so trace a value by its field, not by its getter.
 */
package com.belvabex.happinesscommunity.entity;

import com.google.gson.annotations.SerializedName;
import com.belvabex.happinesscommunity.net.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 描述	      缴费实体类
 */

public class PaymentBean extends BaseEntity {
    /**
     * The response's "data" object, read into the nested DataBean.
     */
    @SerializedName("data")
    private PaymentBean.DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<YearPaymentBean> yearPayment;
        private String enterpriseName;//企业名称

        /**
         * The RoomDetail accessors both read and write the enterpriseName field, and no separate
         * room detail field exists.
         */
        public String getRoomDetail() {
            return enterpriseName;
        }

        public void setRoomDetail(String roomDetail) {
            this.enterpriseName = roomDetail;
        }

        public List<YearPaymentBean> getYearPayment() {
            return yearPayment;
        }

        public void setYearPayment(List<YearPaymentBean> yearPayment) {
            this.yearPayment = yearPayment;
        }

        /**
         * One entry in the yearPayment list, Serializable like its parent so the whole tree can be
         * passed along.
         */
        public static class YearPaymentBean implements Serializable {
            /**
             * 未缴年月
             */
            @SerializedName("year")
            private int year;
            @SerializedName("total")
            private int total;
            /**
             * 年的总金额
             */
            @SerializedName("totalPrice")
            private double totalPrice;
            /**
             * 可缴纳预存的最大月份数
             */
            private int preparePayNum;
            /**
             * 可缴纳预存的最大金额数
             */
            private double preparePay;
            /**
             * 是否选中
             */
            private boolean isChoose;

            private int typeNeedPayNum;
            /**
             * 选中的类型年月份
             */
            private List<TenementMonthBean.DataBean> monthList;
            /**
             * 年标题
             */
            private String yearTitle;
            /**
             * 选择类型
             */
            private int chooseType;

            public int getTypeNeedPayNum() {
                return typeNeedPayNum;
            }

            public void setTypeNeedPayNum(int typeNeedPayNum) {
                this.typeNeedPayNum = typeNeedPayNum;
            }

            public int getChooseType() {
                return chooseType;
            }

            public void setChooseType(int chooseType) {
                this.chooseType = chooseType;
            }

            public String getYearTitle() {
                return yearTitle;
            }

            public void setYearTitle(String yearTitle) {
                this.yearTitle = yearTitle;
            }

            public int getPreparePayNum() {
                return preparePayNum;
            }

            public void setPreparePayNum(int preparePayNum) {
                this.preparePayNum = preparePayNum;
            }

            public double getPreparePay() {
                return preparePay;
            }

            public void setPreparePay(double preparePay) {
                this.preparePay = preparePay;
            }

            public boolean isChoose() {
                return isChoose;
            }

            public void setChoose(boolean choose) {
                isChoose = choose;
            }

            /**
             * The NeedPayNum accessors are backed by the JSON field total, so setNeedPayNum
             * overwrites the value read from the server.
             */
            public int getNeedPayNum() {
                return total;
            }

            public void setNeedPayNum(int needPayNum) {
                this.total = needPayNum;
            }

            /**
             * The NeedpayMoney accessors are backed by totalPrice, the year's total amount read
             * from JSON.
             */
            public double getNeedpayMoney() {
                return totalPrice;
            }

            public void setNeedpayMoney(double needpayMoney) {
                this.totalPrice = needpayMoney;
            }

            public int getYear() {
                return year;
            }

            public void setYear(int year) {
                this.year = year;
            }

            /**
             * Holds TenementMonthBean.DataBean entries, and this class only stores and returns the
             * list it is given.
             */
            public List<TenementMonthBean.DataBean> getMonthList() {
                return monthList;
            }

            public void setMonthList(List<TenementMonthBean.DataBean> monthList) {
                this.monthList = monthList;
            }
        }
    }
}
