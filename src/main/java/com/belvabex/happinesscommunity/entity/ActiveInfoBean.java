/*
 * Response describing what a user signs up for: the activity's place and time, its terms, how
 * points go with it, and the items one can pick. Only ItemListBean is Serializable and has a
 * setter, so the items can travel in an Intent or Bundle and carry the user's picks.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * What one signs up for: place, time, terms, points and the items one can choose.
 */
public class ActiveInfoBean extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String address;
        private String time;
        private String agreement;
        /**
         * How points go with the sign-up: 1 earned once approved, 2 spent.
         */
        private int stype;
        /**
         * The points figure that goes with stype, held as text, so it must be parsed before any
         * arithmetic.
         */
        private String signinIntegra;
        private List<ItemListBean> itemList;

        public String getAddress() {
            return address;
        }

        public String getTime() {
            return time;
        }

        public String getAgreement() {
            return agreement;
        }

        /**
         * Returns 0 if stype was never set, which is neither 1 nor 2.
         */
        public int getStype() {
            return stype;
        }

        public String getSigninIntegra() {
            return signinIntegra;
        }

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public static class ItemListBean implements Serializable {
            private String id;
            private String itemName;
            /**
             * Chosen on the screen.
             */
            private boolean check;

            public String getId() {
                return id;
            }

            public String getItemName() {
                return itemName;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
