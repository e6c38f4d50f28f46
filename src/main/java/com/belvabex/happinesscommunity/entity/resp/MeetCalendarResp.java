/*
 * Maps a meeting place's open calendar. Data is a list of months, each month holds its open days,
 * and each day carries whether a session is still free. hasPlace is a plain int, so an answer
 * without it leaves 0, which the comment below reads as a free session.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

/**
 * 会议场地的开放日历：按月分组的开放日期
 */
public class MeetCalendarResp extends BaseEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * 月份，如 2017-08
         */
        private String yMonth;
        private List<DateListBean> dateList;

        /**
         * The getter capitalises the y of yMonth, giving getYMonth.
         */
        public String getYMonth() {
            return yMonth;
        }

        public List<DateListBean> getDateList() {
            return dateList;
        }

        public static class DateListBean {

            /**
             * 开放日期，如 2017-08-09
             */
            private String placeOpenDate;
            /**
             * 0 表示还有空闲场次
             */
            private int hasPlace;

            public String getPlaceOpenDate() {
                return placeOpenDate;
            }

            public int getHasPlace() {
                return hasPlace;
            }
        }
    }
}
