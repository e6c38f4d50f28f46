/*
 * Maps the answer giving how many points can go toward a meeting-room booking. orderCanUse is an
 * int, so an answer without it reads as 0.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.net.BaseEntity;

/**
 * 会议室预订可使用点数
 */
public class MeetPointResp extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int orderCanUse;

        public int getOrderCanUse() {
            return orderCanUse;
        }
    }
}
