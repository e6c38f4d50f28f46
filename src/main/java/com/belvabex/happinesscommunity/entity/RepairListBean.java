package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

/**
 * The repair services of a community: the public ones and those in one's home.
 */
public class RepairListBean extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RepairBean> publicService;
        private List<RepairBean> houseService;

        public List<RepairBean> getPublicService() {
            return publicService;
        }

        public List<RepairBean> getHouseService() {
            return houseService;
        }
    }
}
