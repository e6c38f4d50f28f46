/*
 * Maps the answer listing red packets usable on an order: BaseEntity's status and message, then
 * data wrapping resultList. Unlike the paged answers, DataBean carries no page info.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.entity.RedPacket;
import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

/**
 * 下单时可用的红包列表
 */
public class CanUseRedPacketResp extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<RedPacket> resultList;

        public List<RedPacket> getResultList() {
            return resultList;
        }
    }
}
