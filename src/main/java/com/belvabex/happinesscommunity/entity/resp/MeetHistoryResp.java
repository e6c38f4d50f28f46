/*
 * Maps a paged answer of meeting-room booking records. Status and message come from BaseEntity,
 * and data carries page info and MeetHistory rows. DataBean implements Mapper, and its transform
 * hands callers a list of their own rather than the parsed resultList.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.entity.Mapper;
import com.belvabex.happinesscommunity.entity.MeetHistory;
import com.belvabex.happinesscommunity.entity.PageInfo;
import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议室预订记录（分页）
 */
public class MeetHistoryResp extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Mapper<List<MeetHistory>> {

        private PageInfo pageInfo;
        private List<MeetHistory> resultList;

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public List<MeetHistory> getResultList() {
            return resultList;
        }

        /**
         * A new list of the entries, empty (never null) when resultList is null.
         */
        @Override
        public List<MeetHistory> transform() {
            List<MeetHistory> list = new ArrayList<>();
            // Needed because ArrayList.addAll throws NullPointerException on a null collection, as
            // when the answer omits the list.
            if (resultList != null) {
                // Shallow copy: each entry is the same MeetHistory object as in resultList, so
                // editing an entry changes both.
                list.addAll(resultList);
            }
            return list;
        }
    }
}
