/*
 * Wraps a BaseEntity response whose data part holds three notice counts, and sums them into one
 * total.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

public class MessageNoticeNumberBean extends BaseEntity {

    /**
     * data : {"enterpriseNotice":0,"chatNotice":0,"personNotice":0}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * enterpriseNotice : 0
         * chatNotice : 0
         * personNotice : 0
         */

        private int enterpriseNotice;
        /**
         * Int fields read 0 when absent, matching the all-zero sample, so a response with no
         * counts sums to 0.
         */
        private int chatNotice;
        private int personNotice;

        public int getEnterpriseNotice() {
            return enterpriseNotice;
        }

        public void setEnterpriseNotice(int enterpriseNotice) {
            this.enterpriseNotice = enterpriseNotice;
        }

        public int getChatNotice() {
            return chatNotice;
        }

        public void setChatNotice(int chatNotice) {
            this.chatNotice = chatNotice;
        }

        public int getPersonNotice() {
            return personNotice;
        }

        public void setPersonNotice(int personNotice) {
            this.personNotice = personNotice;
        }

        /**
         * Adds the three counts on each call instead of storing a total, so it always matches the
         * current fields; for example, 2 enterprise, 1 chat and 0 personal notices give 3.
         */
        public int getAllNumber() {
            return enterpriseNotice + chatNotice + personNotice;
        }
    }
}
