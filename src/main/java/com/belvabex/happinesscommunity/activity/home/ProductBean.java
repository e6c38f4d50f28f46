/*
 * Models the product-list response. Its data holds the products as BaokuanEntity items, plus the
 * sort choices (a shown title and a tag) and the type choices (an id and a title) that the list
 * offers.
 */
package com.belvabex.happinesscommunity.activity.home;

import com.belvabex.happinesscommunity.entity.BaokuanEntity;
import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

/**
 * Product list of the shop, with the sort and type choices it offers.
 */
public class ProductBean extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Each getter hands back its list as held, with no copy, so a list may be null.
         */
        private List<BaokuanEntity> product;
        private List<SortBean> sortBeanList;
        private List<TypeBean> typeBeanList;

        public List<BaokuanEntity> getProduct() {
            return product;
        }

        public List<SortBean> getSortBeanList() {
            return sortBeanList;
        }

        public List<TypeBean> getTypeBeanList() {
            return typeBeanList;
        }
    }

    /**
     * One sort choice: a title for display and the tag that is held with it.
     */
    public static class SortBean {
        private String title;
        private String tag;

        public String getTitle() {
            return title;
        }

        public String getTag() {
            return tag;
        }
    }

    /**
     * One type choice: its id paired with the title that is shown.
     */
    public static class TypeBean {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
