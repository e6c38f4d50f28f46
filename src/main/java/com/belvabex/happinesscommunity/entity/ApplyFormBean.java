/*
 * Response holding one after-sale request in full: its identifiers, type and stage, the reason and
 * explanation given, attached pictures, shipment details and the single product concerned. Every
 * field is read-only and is reached through data.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

/**
 * An after-sale request (the form).
 */
public class ApplyFormBean extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The request itself; every list and nested object in it is null unless filled.
     */
    public static class DataBean {
        private String id;
        private String code;
        private String orderId;
        private int type;
        private int stage;
        private String subName;
        private String intime;
        private String orderSerialNumber;
        private String serialNumber;
        private String reason;
        private String explain;
        /**
         * Has no default, so it is null unless filled; check it before iterating.
         */
        private List<String> pics;
        /**
         * The five express fields hold the courier details of a shipment: number, content, time,
         * address and receiver, all as text.
         */
        private String expressNo;
        private String expressContent;
        private String expressTime;
        private String expressAddr;
        private String expressReceiveUser;
        /**
         * A single product, not a list, so a request concerns one product line.
         */
        private ProductBean product;

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getOrderId() {
            return orderId;
        }

        public int getType() {
            return type;
        }

        public int getStage() {
            return stage;
        }

        public String getSubName() {
            return subName;
        }

        public String getIntime() {
            return intime;
        }

        public String getOrderSerialNumber() {
            return orderSerialNumber;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public String getReason() {
            return reason;
        }

        public String getExplain() {
            return explain;
        }

        public List<String> getPics() {
            return pics;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public String getExpressContent() {
            return expressContent;
        }

        public String getExpressTime() {
            return expressTime;
        }

        public String getExpressAddr() {
            return expressAddr;
        }

        public String getExpressReceiveUser() {
            return expressReceiveUser;
        }

        public ProductBean getProduct() {
            return product;
        }

        /**
         * Price and quantity arrive as Strings, so any arithmetic must parse them first; a null or
         * blank value throws when parsed, as Double.parseDouble("") does.
         */
        public static class ProductBean {
            private String pic;
            private String productName;
            private String productPrice;
            private String productUnit;
            private String productNum;

            public String getPic() {
                return pic;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductPrice() {
                return productPrice;
            }

            public String getProductUnit() {
                return productUnit;
            }

            public String getProductNum() {
                return productNum;
            }
        }
    }
}
