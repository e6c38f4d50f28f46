package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

/**
 * The people one can praise or complain about, by category (the list index).
 */
public class ComplaintPraiseResp extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<ComplaintPriseBean> complaintPraise;

        public List<ComplaintPriseBean> getComplaintPraise() {
            return complaintPraise;
        }
    }
}
