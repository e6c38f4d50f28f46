/*
 * Holds the answer of the product call as a list of categories, each with an id, a name and its
 * products. The fields are only filled from the answer and read through the getters, which give
 * null for any part the answer lacks.
 */
package com.belvabex.happinesscommunity.activity.business.stickyHeadersRecycler;

import com.belvabex.happinesscommunity.entity.Product;
import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

/**
 * The products of an on-site service, grouped by category.
 */
public class ShoppingProductBean extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String classId;
        private String className;
        private List<Product> sgList;

        public String getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public List<Product> getSgList() {
            return sgList;
        }
    }
}
