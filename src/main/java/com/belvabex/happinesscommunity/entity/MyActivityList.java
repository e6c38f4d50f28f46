/*
 * Wraps a page of the user's activity sign-ups: the outer object holds a DataBean, and that holds
 * the list of ResultListBean entries, each read through plain getters. The class has no field for
 * paging state, only the entries.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

/**
 * One page of the activities the user signed up for.
 */
public class MyActivityList extends BaseEntity {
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
            private String actUserId;
            private String entime;
            /**
             * applyStatus is a String while approveStatus is an int; the two are kept apart, and
             * neither is interpreted in this class.
             */
            private String applyStatus;
            /**
             * 3 ended.
             */
            private int state;
            private String activityPic;
            private int approveStatus;

            public String getActUserId() {
                return actUserId;
            }

            public String getEntime() {
                return entime;
            }

            public String getApplyStatus() {
                return applyStatus;
            }

            public int getState() {
                return state;
            }

            public String getActivityPic() {
                return activityPic;
            }

            public int getApproveStatus() {
                return approveStatus;
            }
        }
    }
}
