/*
 * Maps a paged list of reviews of a merchant. Status and message come from BaseEntity, and data
 * carries page info plus OnlineShoppingCommentBean rows. DataBean has only getters, so its values
 * come from parsing the answer.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.entity.OnlineShoppingCommentBean;
import com.belvabex.happinesscommunity.entity.PageInfo;
import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

/**
 * 商家评价列表（分页）
 */
public class ShopCommentListResp extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private PageInfo pageInfo;
        private List<OnlineShoppingCommentBean> resultList;

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public List<OnlineShoppingCommentBean> getResultList() {
            return resultList;
        }
    }
}
