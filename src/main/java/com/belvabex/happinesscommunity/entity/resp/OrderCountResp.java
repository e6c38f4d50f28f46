/*
 * Holds three order counters from a response: orders not yet appraised, not yet shipped and not
 * yet paid, each read and written through plain accessors.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.net.BaseEntity;

public class OrderCountResp extends BaseEntity {

    /**
     * Null until the response is parsed or setData is called. Check it before reading any counter.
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
         * Plain ints, so each counter reads as 0 when never set rather than null.
         */
        private int noAppraiseCount;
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
