/*
 * Maps a paged list of comments on a neighbour or cooperation post: BaseEntity's status and
 * message, then data with page info and Comment rows. DataBean has only getters, so its values
 * come from parsing the answer.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.entity.Comment;
import com.belvabex.happinesscommunity.entity.PageInfo;
import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

/**
 * 邻里/合作信息的评论列表（分页）
 */
public class NeighborCommentsResp extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private PageInfo pageInfo;
        private List<Comment> resultList;

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public List<Comment> getResultList() {
            return resultList;
        }
    }
}
