/*
 * Holds a list of notice summaries from a response, each with a time, a type, a count and a title.
 * The title getter returns placeholder text when no title is present.
 */
package com.belvabex.happinesscommunity.entity.resp;

import android.text.TextUtils;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

public class InfoMessageResp extends BaseEntity {


    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String intime;

        private String noticeType;

        /**
         * An int, so it reads as 0 when never set, never as null.
         */
        private int noticeCnt;

        private String noticeTitle;

        public String getIntime() {
            return intime;
        }

        public void setIntime(String intime) {
            this.intime = intime;
        }

        public String getNoticeType() {
            return noticeType;
        }

        public void setNoticeType(String noticeType) {
            this.noticeType = noticeType;
        }

        public int getNoticeCnt() {
            return noticeCnt;
        }

        public void setNoticeCnt(int noticeCnt) {
            this.noticeCnt = noticeCnt;
        }

        public String getNoticeTitle() {
            // TextUtils.isEmpty is true for both null and "", so either one returns the fixed
            // placeholder. The stored field itself is left unchanged.
            return TextUtils.isEmpty(noticeTitle) ? "暂无通知" : noticeTitle;
        }

        public void setNoticeTitle(String noticeTitle) {
            this.noticeTitle = noticeTitle;
        }
    }
}
