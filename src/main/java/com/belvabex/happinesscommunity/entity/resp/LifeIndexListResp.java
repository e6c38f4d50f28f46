/*
 * Maps the second-level life-service page in one answer. After BaseEntity's status and message,
 * data holds a service phone number, the merchant list, and two FeaturedProductBean lists for hot
 * and new items. All four are read through getters only, and nothing here gives them a default, so
 * any of them can be null.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.entity.FeaturedProductBean;
import com.belvabex.happinesscommunity.entity.ServerBean;
import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

/**
 * 生活服务二级页：服务电话、商家列表、热销与新品
 */
public class LifeIndexListResp extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String tel;
        private List<ServerBean> merchantList;
        private List<FeaturedProductBean> hotproductList;
        private List<FeaturedProductBean> newproductList;

        public String getTel() {
            return tel;
        }

        public List<ServerBean> getMerchantList() {
            return merchantList;
        }

        public List<FeaturedProductBean> getHotproductList() {
            return hotproductList;
        }

        public List<FeaturedProductBean> getNewproductList() {
            return newproductList;
        }
    }
}
