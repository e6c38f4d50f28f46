/*
 * Wraps a page of the user's red packets: the outer object holds a DataBean, which pairs a
 * PageInfo for paging with the list of ResultListBean entries, each read through getters only.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

/**
 * One page of the user's red packets.
 */
public class MyRedPacket extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Uses PageInfo directly where some answers use PageInfoBean; that subclass adds nothing,
         * so both give the same curPage, total and hasMore.
         */
        private PageInfo pageInfo;
        private List<ResultListBean> resultList;

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public static class ResultListBean {
            /**
             * money, validDate and exchange are kept as strings, so any sum or date check must
             * parse them first.
             */
            private String money;
            private String validDate;
            private String exchange;
            private String serviceName;
            private String redPacketTypeName;

            public String getMoney() {
                return money;
            }

            public String getValidDate() {
                return validDate;
            }

            public String getExchange() {
                return exchange;
            }

            public String getServiceName() {
                return serviceName;
            }

            public String getRedPacketTypeName() {
                return redPacketTypeName;
            }
        }
    }
}
