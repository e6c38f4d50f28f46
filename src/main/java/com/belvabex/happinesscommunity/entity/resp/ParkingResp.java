/*
 * Holds a parking lookup response: a car number, a long start time, and a DataMapBean that groups
 * ParkingBean entries into three separate lists named publist, downlist and uplist. Each part is a
 * plain getter and setter pair with no checks. Each field keeps its default of null or 0 until a
 * setter runs.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.entity.ParkingBean;
import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

public class ParkingResp extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private DataMapBean dataMap;
        private String carNum;
        private long startTime;

        public DataMapBean getDataMap() {
            return dataMap;
        }

        public void setDataMap(DataMapBean dataMap) {
            this.dataMap = dataMap;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        /**
         * The accessor pair is named for curNumber but reads and writes the carNum field. There is
         * no getCarNum or setCarNum method.
         */
        public String getCurNumber() {
            return carNum;
        }

        public void setCurNumber(String curNumber) {
            this.carNum = curNumber;
        }

        /**
         * The three lists are independent of one another: none is derived from another, and no
         * merging happens here.
         */
        public static class DataMapBean {
            private List<ParkingBean> publist;
            private List<ParkingBean> downlist;
            private List<ParkingBean> uplist;

            public List<ParkingBean> getPublist() {
                return publist;
            }

            public void setPublist(List<ParkingBean> publist) {
                this.publist = publist;
            }

            public List<ParkingBean> getDownlist() {
                return downlist;
            }

            public void setDownlist(List<ParkingBean> downlist) {
                this.downlist = downlist;
            }

            public List<ParkingBean> getUplist() {
                return uplist;
            }

            public void setUplist(List<ParkingBean> uplist) {
                this.uplist = uplist;
            }
        }
    }
}
