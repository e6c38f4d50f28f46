/*
 * Lists courier firms, each with an icon, firm name and code. Only the choose flag can change, so
 * a screen can mark a firm while the other fields stay as they were filled.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The courier firms a service works with.
 */
public class ExpressBean extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String expIcon;
        private String expFirm;
        private String expCode;
        /**
         * Chosen on the screen.
         */
        private boolean choose;

        public String getExpIcon() {
            return expIcon;
        }

        public String getExpFirm() {
            return expFirm;
        }

        public String getExpCode() {
            return expCode;
        }

        public boolean isChoose() {
            return choose;
        }

        /**
         * Nothing here clears the other entries, so a single pick needs the caller to reset the
         * rest.
         */
        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
