/*
 * Lists the kinds of property fee that the bill screen can filter by. Each kind has a name and a
 * code, and the screen records the user's pick through setChoose.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

/**
 * The kinds of property fees one can filter by.
 */
public class TenementProductBean extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String code;
        /**
         * Chosen on the screen.
         */
        private boolean choose;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
