/*
 * Wraps one suggestion in full: its text and time, the pictures the user sent, and the answer with
 * its own pictures. Both picture lists hold items that carry only a name.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

/**
 * A suggestion with its pictures and the answer.
 */
public class SuggestionDetail extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String intime;
        private String suggestion;
        /**
         * Pictures the user sent and pictures in the answer have separate types even though both
         * only hold a name, so one list cannot be passed where the other is expected without
         * converting each item.
         */
        private List<AnnexsBean> annexs;
        /**
         * This follows the same rule as in Suggestion: 0, or a missing value, means no answer, and
         * then reply, replyUserName, replyTime and replyImg may be null.
         */
        private int replyStatus;
        private String replyUserName;
        private String reply;
        private String replyTime;
        private List<ReplyImgBean> replyImg;

        public String getIntime() {
            return intime;
        }

        public String getSuggestion() {
            return suggestion;
        }

        public List<AnnexsBean> getAnnexs() {
            return annexs;
        }

        public int getReplyStatus() {
            return replyStatus;
        }

        public String getReplyUserName() {
            return replyUserName;
        }

        public String getReply() {
            return reply;
        }

        public String getReplyTime() {
            return replyTime;
        }

        public List<ReplyImgBean> getReplyImg() {
            return replyImg;
        }

        public static class AnnexsBean {
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class ReplyImgBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
