/*
 * Holds a page of private letter threads and turns it into display rows. DataBean keeps the paging
 * state and the raw thread entries, and its transform method copies each entry field by field into
 * a new MessageBean. The raw entries have no accessors, so transform, which can reach their
 * private fields from the enclosing class, is where they are read.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the private letter threads.
 */
public class MessagePrivateListBean extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Mapper<List<MessageBean>> {
        private PageInfoBean pageInfo;
        private List<ResultListBean> resultList;

        public PageInfoBean getPageInfo() {
            return pageInfo;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        /**
         * One message row per thread, in the same order; empty when there is none.
         */
        @Override
        public List<MessageBean> transform() {
            List<MessageBean> list = new ArrayList<>();
            // A missing list gives an empty, non-null result, just as an empty list does, so
            // callers can iterate the result without a null check.
            if (resultList != null) {
                for (ResultListBean item : resultList) {
                    MessageBean bean = new MessageBean();
                    // The copy renames fields: userName becomes the title, headPicName the icon,
                    // msgContent the hint and updatetime the end time, so a field added on either
                    // side must be added here too.
                    bean.setUserId(item.userId);
                    bean.setInfoTitle(item.userName);
                    bean.setInfoIcon(item.headPicName);
                    bean.setInfoHint(item.msgContent);
                    bean.setInfoEntime(item.updatetime);
                    // The counts are copied unchanged, so a thread with 3 unread letters gives a
                    // row whose infoNum is 3.
                    bean.setInfoNum(item.unReadCnt);
                    bean.setMsgReason(item.msgReason);
                    list.add(bean);
                }
            }
            return list;
        }

        /**
         * A thread with another user: the last letter and the unread count.
         */
        public static class ResultListBean {
            private String userId;
            private String userName;
            private String headPicName;
            private String msgContent;
            private String updatetime;
            private int unReadCnt;
            private int msgReason;
        }
    }
}
