/*
 * Maps a paged list of users who liked or joined something: BaseEntity's status and message, then
 * data with page info and rows. Each row wraps its User in userSimple, so a caller reads
 * getUserSimple per entry. Only that wrapper has a setter, so the User in a row can be replaced
 * after parsing.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.entity.PageInfo;
import com.belvabex.happinesscommunity.entity.User;
import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

/**
 * 点赞（参与）用户列表（分页）
 */
public class UserLisResp extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private PageInfo pageInfo;
        private List<ResultListBean> resultList;

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public static class ResultListBean {

            private User userSimple;

            public User getUserSimple() {
                return userSimple;
            }

            public void setUserSimple(User userSimple) {
                this.userSimple = userSimple;
            }
        }
    }
}
