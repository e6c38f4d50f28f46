/*
 * Wraps one focus entry: a DataBean with a skip type, a product id, a url, a nested ServerBean
 * subject, a title, a time, a read count and content, all read through getters.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

/**
 * A focus entry: an article, or a jump to a product (skipType) or a page.
 */
public class RepairFocusBean extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * "0" article, "1" product, "2" page.
         */
        private String skipType;
        /**
         * goodsId and url are both kept whatever skipType says, so a caller uses skipType to
         * decide which one to follow.
         */
        private String goodsId;
        private String url;
        /**
         * The subject is a nested ServerBean, read as stored and not copied.
         */
        private ServerBean subject;
        private String title;
        private String intime;
        private int readnum;
        private String content;

        public String getSkipType() {
            return skipType;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getUrl() {
            return url;
        }

        public ServerBean getSubject() {
            return subject;
        }

        public String getTitle() {
            return title;
        }

        public String getIntime() {
            return intime;
        }

        public int getReadnum() {
            return readnum;
        }

        public String getContent() {
            return content;
        }
    }
}
