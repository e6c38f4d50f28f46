/*
 * Wraps a page of points changes: the outer object holds a DataBean with the list of
 * ResultListBean entries, each giving a kind, a redemption id, a remark, a time and an amount.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

/**
 * One page of the user's points changes.
 */
public class PointRecord extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ResultListBean> resultList;

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public static class ResultListBean {
            /**
             * 0 earned, 1 spent (redeemId then names the redemption).
             */
            private int type;
            /**
             * It is readable whatever the type, so check type before using it.
             */
            private String redeemId;
            private String remark;
            private String intime;
            /**
             * intNum is a string, so totals need each value parsed first.
             */
            private String intNum;

            public int getType() {
                return type;
            }

            public String getRedeemId() {
                return redeemId;
            }

            public String getRemark() {
                return remark;
            }

            public String getIntime() {
                return intime;
            }

            public String getIntNum() {
                return intNum;
            }
        }
    }
}
