/*
 * Carries one page of activity comments: pageInfo for paging and resultList for the entries. Each
 * entry points to its author and, for a reply, to the user it answers; both use the shared
 * UserBean type. Every field is read through getters only.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

/**
 * One page of the comments of an activity.
 */
public class CommentBean extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private PageInfo pageInfo;
        /**
         * Has no initial value, so it stays null unless filled; check it before iterating.
         */
        private List<ResultListBean> resultList;

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        /**
         * A comment; fromUser wrote it, toUser (if any) is the one answered.
         */
        public static class ResultListBean {
            private String id;
            private String msgContent;
            private String intime;
            private UserBean fromUser;
            /**
             * Null for a comment that answers no one, so check it before reading its nickname.
             */
            private UserBean toUser;

            public String getId() {
                return id;
            }

            public String getMsgContent() {
                return msgContent;
            }

            public String getIntime() {
                return intime;
            }

            public UserBean getFromUser() {
                return fromUser;
            }

            public UserBean getToUser() {
                return toUser;
            }
        }

        /**
         * The short profile that author and addressee share: id, nickname and head picture name.
         */
        public static class UserBean {
            private String id;
            private String nickname;
            private String headPicName;

            public String getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHeadPicName() {
                return headPicName;
            }
        }
    }
}
