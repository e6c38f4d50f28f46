/*
 * Maps a paged answer of meeting places. Status and message come from BaseEntity, and data holds
 * page info and MeetRoomIntroduceBean rows. DataBean implements Mapper, and its transform gives
 * callers a separate list, so adding or removing items there leaves resultList as parsed.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.entity.Mapper;
import com.belvabex.happinesscommunity.entity.MeetRoomIntroduceBean;
import com.belvabex.happinesscommunity.entity.PageInfo;
import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议场地列表（分页）
 */
public class MeetRoomListResp extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Mapper<List<MeetRoomIntroduceBean>> {

        private PageInfo pageInfo;
        private List<MeetRoomIntroduceBean> resultList;

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public List<MeetRoomIntroduceBean> getResultList() {
            return resultList;
        }

        /**
         * A new list of the entries, empty (never null) when resultList is null.
         */
        @Override
        public List<MeetRoomIntroduceBean> transform() {
            List<MeetRoomIntroduceBean> list = new ArrayList<>();
            // Needed because ArrayList.addAll throws NullPointerException on a null collection, as
            // when the answer carries no rows.
            if (resultList != null) {
                // Only references are copied, so an entry edited through the new list is the same
                // object seen through getResultList.
                list.addAll(resultList);
            }
            return list;
        }
    }
}
