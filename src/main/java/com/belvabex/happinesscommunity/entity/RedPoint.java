/*
 * Carries the counts behind red dot badges. The inherited base response wraps a data object with
 * three integer counters named noAppraiseCount, noExpressCount and noPayCount.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

/**
 * 描述	      红点
 */

public class RedPoint extends BaseEntity {

    /**
     * data : {"noAppraiseCount":0,"noExpressCount":0,"noPayCount":0}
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
         * noAppraiseCount : 0
         * noExpressCount : 0
         * noPayCount : 0
         */

        private int noAppraiseCount;
        /**
         * The int fields start at 0, so a value never set reads as zero and can't be told apart
         * from an actual count of zero.
         */
        private int noExpressCount;
        private int noPayCount;

        public int getNoAppraiseCount() {
            return noAppraiseCount;
        }

        public void setNoAppraiseCount(int noAppraiseCount) {
            this.noAppraiseCount = noAppraiseCount;
        }

        public int getNoExpressCount() {
            return noExpressCount;
        }

        public void setNoExpressCount(int noExpressCount) {
            this.noExpressCount = noExpressCount;
        }

        public int getNoPayCount() {
            return noPayCount;
        }

        public void setNoPayCount(int noPayCount) {
            this.noPayCount = noPayCount;
        }
    }
}
