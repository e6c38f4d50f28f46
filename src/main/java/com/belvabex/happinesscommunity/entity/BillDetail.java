/*
 * Response for one bill entry in detail: the entry's type, payment method, amount, time, balance
 * after it and names. It also holds three lists describing what was paid for: property-style bills
 * with their months, itemised goods, and parking orders. getPayType maps moneyType to a label the
 * same way as the bill list entry does.
 */
package com.belvabex.happinesscommunity.entity;

import android.content.Context;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.utils.OrderUtils;

import java.util.List;

/**
 * One bill entry in detail.
 */
public class BillDetail extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * 1 recharge, 2 consumption, 3 refund.
         */
        private int type;
        /**
         * A further int code beside type; it reads 0 if never set.
         */
        private int specialType;
        /**
         * How it was paid; 5 is the balance.
         */
        private int moneyType;
        /**
         * The changed amount as ready-made text, distinct from money, which is the balance after
         * it.
         */
        private String moneyChangeStr;
        private String intime;
        /**
         * The balance after it.
         */
        private String money;
        private String serialNumber;
        private String subName;
        /**
         * shopName, enterpriseName and userName are separate strings, and any of them is null
         * unless filled.
         */
        private String shopName;
        private String enterpriseName;
        private String userName;
        private String refundReason;
        /**
         * Each of the three lists has no default and stays null unless filled, so a screen must
         * check each one before iterating.
         */
        private List<ListBean> list;
        private List<ItemListBean> itemList;
        private List<PlaceItem> placeList;

        public int getType() {
            return type;
        }

        public int getSpecialType() {
            return specialType;
        }

        public int getMoneyType() {
            return moneyType;
        }

        public String getMoneyChangeStr() {
            return moneyChangeStr;
        }

        public String getIntime() {
            return intime;
        }

        public String getMoney() {
            return money;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public String getSubName() {
            return subName;
        }

        public String getShopName() {
            return shopName;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public String getUserName() {
            return userName;
        }

        public String getRefundReason() {
            return refundReason;
        }

        public List<ListBean> getList() {
            return list;
        }

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public List<PlaceItem> getPlaceList() {
            return placeList;
        }

        /**
         * The label of the way it was paid (moneyType).
         */
        public String getPayType(Context context) {
            // Same mapping as the bill list: moneyType 5 becomes "5" and goes with 1 to
            // OrderUtils.getPayStyle.
            return OrderUtils.getPayStyle(String.valueOf(moneyType), 1);
        }

        /**
         * A paid bill (property fees, place booking): payer, item and period.
         */
        public static class ListBean {
            /**
             * 1 when another person paid.
             */
            private int identity;
            /**
             * The payer's name and phone as text, kept beside identity.
             */
            private String payUserName;
            private String payUserPhone;
            private String item;
            private String address;
            private String date;
            /**
             * begin and end bound the paid period as text; this class neither parses them nor
             * checks their order.
             */
            private String begin;
            private String end;
            private String price;
            /**
             * timeCount and price are text, so they must be parsed before any arithmetic.
             */
            private String timeCount;
            /**
             * The months the bill covers, one entry per year and month, each with its total.
             */
            private List<MonthListBean> monthList;

            public int getIdentity() {
                return identity;
            }

            public String getPayUserName() {
                return payUserName;
            }

            public String getPayUserPhone() {
                return payUserPhone;
            }

            public String getItem() {
                return item;
            }

            public String getAddress() {
                return address;
            }

            public String getDate() {
                return date;
            }

            public String getBegin() {
                return begin;
            }

            public String getEnd() {
                return end;
            }

            public String getPrice() {
                return price;
            }

            public String getTimeCount() {
                return timeCount;
            }

            public List<MonthListBean> getMonthList() {
                return monthList;
            }

            /**
             * Year and month arrive as separate strings, so a label combining them must be joined
             * by the caller; totalPrice is text too.
             */
            public static class MonthListBean {
                private String billYear;
                private String billMonth;
                private String totalPrice;

                public String getBillYear() {
                    return billYear;
                }

                public String getBillMonth() {
                    return billMonth;
                }

                public String getTotalPrice() {
                    return totalPrice;
                }
            }
        }

        /**
         * One itemised good: name, price, unit and count, all as text.
         */
        public static class ItemListBean {
            private String itemName;
            private String itemPrice;
            private String itemUnit;
            private String itemNum;

            public String getItemName() {
                return itemName;
            }

            public String getItemPrice() {
                return itemPrice;
            }

            public String getItemUnit() {
                return itemUnit;
            }

            public String getItemNum() {
                return itemNum;
            }
        }

        /**
         * A parking order of the bill.
         */
        public static class PlaceItem {
            private String carNum;
            private String menuCost;
            /**
             * menuType is the only int in a parking order and reads 0 if never set.
             */
            private int menuType;
            /**
             * buyNum and menuCost are text, so a total such as cost times count must parse both
             * first.
             */
            private String buyNum;
            /**
             * startTime and endTime give the parking period as text and are not parsed here.
             */
            private String startTime;
            private String endTime;

            public String getCarNum() {
                return carNum;
            }

            public String getMenuCost() {
                return menuCost;
            }

            public int getMenuType() {
                return menuType;
            }

            public String getBuyNum() {
                return buyNum;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }
        }
    }
}
