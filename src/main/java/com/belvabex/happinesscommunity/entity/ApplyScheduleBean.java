/*
 * Response tracing an after-sale request's progress: its type and stage, whether goods must be
 * sent back, a courier number, and a timeline of dated entries.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

/**
 * The progress of an after-sale request.
 */
public class ApplyScheduleBean extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int type;
        /**
         * An int flag rather than a boolean, so it is tested by value and reads 0 if never set.
         */
        private int needBackProduct;
        private int stage;
        private String expNo;
        private List<DataListBean> dataList;

        public int getType() {
            return type;
        }

        public int getNeedBackProduct() {
            return needBackProduct;
        }

        public int getStage() {
            return stage;
        }

        public String getExpNo() {
            return expNo;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        /**
         * One step of the timeline: its text and its time.
         */
        public static class DataListBean {
            private String content;
            private String time;

            public String getContent() {
                return content;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
