/*
 * Wraps one product in detail: its DataBean extends Product and adds a sub id, a content text, a
 * list of ImagesBean pictures and a list of specification strings, all read through getters.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

/**
 * A product with its detail: pictures, description and specifications.
 */
public class ProductDetailBean extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Base product fields come from Product, so only the extra detail is declared here.
     */
    public static class DataBean extends Product {
        private String subId;
        private String productContent;
        private List<ImagesBean> images;
        private List<String> specificationList;

        public String getSubId() {
            return subId;
        }

        public String getProductContent() {
            return productContent;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public List<String> getSpecificationList() {
            return specificationList;
        }

        /**
         * Each picture path sits in an object with one urlPath field, so callers map images to
         * urlPath to get plain strings.
         */
        public static class ImagesBean {
            private String urlPath;

            public String getUrlPath() {
                return urlPath;
            }
        }
    }
}
