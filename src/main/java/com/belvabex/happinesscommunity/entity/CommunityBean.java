/*
 * Lists communities as DataBean entries, each with its id, name, city and city group number. Only
 * the checked flag can change, so a picker can mark an entry while the other fields stay as they
 * were filled.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The communities one can register in, grouped by city (groupNo).
 */
public class CommunityBean extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String communityId;
        private String communityName;
        private String cityName;
        private int groupNo;
        /**
         * Marks the community chosen on the screen.
         */
        private boolean checked;

        public String getCommunityId() {
            return communityId;
        }

        public String getCommunityName() {
            return communityName;
        }

        public String getCityName() {
            return cityName;
        }

        public int getGroupNo() {
            return groupNo;
        }

        public boolean isChecked() {
            return checked;
        }

        /**
         * Setting one entry to true does not clear the others; for a single choice, the caller
         * must reset the rest.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
