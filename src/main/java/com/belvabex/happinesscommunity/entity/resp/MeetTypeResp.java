/*
 * Holds the list of meeting-place types from a response as MeetTypeBean items. The nested DataBean
 * carries a typeName and placeTypeId pair with getters and setters. The data field's element type
 * is MeetTypeBean, not this DataBean.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.entity.MeetTypeBean;
import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

/**
 * 会议场地类型
 */
public class MeetTypeResp extends BaseEntity {


    private List<MeetTypeBean> data;

    public List<MeetTypeBean> getData() {
        return data;
    }

    public void setData(List<MeetTypeBean> data) {
        this.data = data;
    }

    public static class DataBean{

        private String typeName;
        private String placeTypeId;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }


        public String getPlaceTypeId() {
            return placeTypeId;
        }

        public void setPlaceTypeId(String placeTypeId) {
            this.placeTypeId = placeTypeId;
        }
    }
}
