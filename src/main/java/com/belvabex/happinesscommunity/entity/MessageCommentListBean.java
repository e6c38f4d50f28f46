/*
 * Holds a page of received comments as nested beans: the outer object carries a DataBean, which
 * pairs paging state with a list of ResultListBean entries, and each entry points at a
 * FromUserBean for the commenter. Every field has only a getter except the read flag, so code
 * holding a page can change that one value in place.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

/**
 * One page of the comments the user received.
 */
public class MessageCommentListBean extends BaseEntity {
    private DataBean data;

    /**
     * Returns the field as stored, so it is null until something fills it.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private PageInfoBean pageInfo;
        private List<ResultListBean> resultList;

        public PageInfoBean getPageInfo() {
            return pageInfo;
        }

        /**
         * Returned as stored and not copied, so any change to the list or its entries is seen by
         * every holder of this page.
         */
        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public static class ResultListBean {
            private String id;
            private String neighborId;
            private int type;
            private String commentType;
            /**
             * This is the only field with a setter; its accessors are named isIsRead and setIsRead
             * because the field name itself starts with is.
             */
            private boolean isRead;
            private String intime;
            private String msgContent;
            /**
             * The comment that was answered.
             */
            private String toContent;
            /**
             * Groups the commenter's id, nickname and head picture name in one nested bean.
             */
            private FromUserBean fromUser;

            public String getId() {
                return id;
            }

            public String getNeighborId() {
                return neighborId;
            }

            public int getType() {
                return type;
            }

            public String getCommentType() {
                return commentType;
            }

            public boolean isIsRead() {
                return isRead;
            }

            public void setIsRead(boolean isRead) {
                this.isRead = isRead;
            }

            public String getIntime() {
                return intime;
            }

            public String getMsgContent() {
                return msgContent;
            }

            public String getToContent() {
                return toContent;
            }

            public FromUserBean getFromUser() {
                return fromUser;
            }

            public static class FromUserBean {
                private String id;
                private String nickName;
                private String headPicName;

                public String getId() {
                    return id;
                }

                public String getNickName() {
                    return nickName;
                }

                public String getHeadPicName() {
                    return headPicName;
                }
            }
        }
    }
}
