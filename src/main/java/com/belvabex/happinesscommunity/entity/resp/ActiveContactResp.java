/*
 * Maps a paged answer listing the members a company can enter for an event. Status and message
 * come from BaseEntity, and data carries page info plus member rows typed as
 * ActiveApplyMemberList.DataBean. DataBean also implements Mapper, and its transform gives callers
 * a list of their own instead of the parsed resultList.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.entity.ActiveApplyMemberList;
import com.belvabex.happinesscommunity.entity.Mapper;
import com.belvabex.happinesscommunity.entity.PageInfo;
import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业可报名活动的成员列表（分页）
 */
public class ActiveContactResp extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Mapper<List<ActiveApplyMemberList.DataBean>> {

        private PageInfo pageInfo;
        private List<ActiveApplyMemberList.DataBean> resultList;

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public List<ActiveApplyMemberList.DataBean> getResultList() {
            return resultList;
        }

        /**
         * A new list of the members, empty (never null) when resultList is null.
         */
        @Override
        public List<ActiveApplyMemberList.DataBean> transform() {
            List<ActiveApplyMemberList.DataBean> list = new ArrayList<>();
            // Needed because ArrayList.addAll throws NullPointerException on a null collection, as
            // when the answer has no list.
            if (resultList != null) {
                // The copy is shallow: entries are the same objects as in resultList, so changing
                // an entry shows in both.
                list.addAll(resultList);
            }
            return list;
        }
    }
}
