/*
 * Response whose payload splits services into two ServerBean lists, one for eating services and
 * one for all others, as the sample JSON shows. The getters return the lists as stored, with no
 * copy and no null guard. If the server omits a key, the matching getter returns null rather than
 * an empty list.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.entity.ServerBean;
import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

public class AllServerListResp extends BaseEntity {

    /**
     * data : {"eatServiceList":[],"otherServiceList":[]}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ServerBean> eatServiceList;
        private List<ServerBean> otherServiceList;

        public List<ServerBean> getEatServiceList() {
            return eatServiceList;
        }

        public void setEatServiceList(List<ServerBean> eatServiceList) {
            this.eatServiceList = eatServiceList;
        }

        public List<ServerBean> getOtherServiceList() {
            return otherServiceList;
        }

        public void setOtherServiceList(List<ServerBean> otherServiceList) {
            this.otherServiceList = otherServiceList;
        }
    }
}
