/*
 * Holds the home screen data from a response in one DataBean: an activity, a neighbor entry, the
 * user's info and several content lists with a map picture. Each getter returns the stored
 * reference as is, so a section missing from the response reads as null. Three fields take their
 * JSON keys from @SerializedName rather than from their Java names.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.google.gson.annotations.SerializedName;
import com.belvabex.happinesscommunity.entity.ActiveBean;
import com.belvabex.happinesscommunity.entity.BaokuanEntity;
import com.belvabex.happinesscommunity.entity.FocusBean;
import com.belvabex.happinesscommunity.entity.JobBean;
import com.belvabex.happinesscommunity.entity.Neighborhood;
import com.belvabex.happinesscommunity.entity.ServerBean;
import com.belvabex.happinesscommunity.entity.TownHotBean;
import com.belvabex.happinesscommunity.entity.User;
import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

public class HomeResp extends BaseEntity {


    /**
     * Null until the response is parsed or setData is called. Check it before calling any DataBean
     * getter.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {


        private ActiveBean activity;
        private Neighborhood neighbor;
        private User userInfo;
        /**
         * Gson reads the JSON key "banner" into this field. The field can be renamed freely, but
         * changing the annotation value changes which key is read.
         */
        @SerializedName("banner")
        private List<FocusBean> focusInfoList;
        /**
         * This and personalServiceList both hold ServerBean items. Only their keys tell life
         * services from personal services.
         */
        private List<ServerBean> lifeServiceList;
        private List<TownHotBean> townpointList;
        private List<ServerBean> personalServiceList;
        private String mapPic;
        /**
         * Filled from the JSON key "rec". It has the same element type as cnxhEntityList, so the
         * two lists differ only by key.
         */
        @SerializedName("rec")
        private List<BaokuanEntity> baokuanEntityList;
        /**
         * Filled from the JSON key "like" instead of a key matching the field name.
         */
        @SerializedName("like")
        private List<BaokuanEntity> cnxhEntityList;
        private List<JobBean> positionList;

        public List<BaokuanEntity> getBaokuanEntityList() {
            return baokuanEntityList;
        }

        public void setBaokuanEntityList(List<BaokuanEntity> baokuanEntityList) {
            this.baokuanEntityList = baokuanEntityList;
        }

        public List<BaokuanEntity> getCnxhEntityList() {
            return cnxhEntityList;
        }

        public void setCnxhEntityList(List<BaokuanEntity> cnxhEntityList) {
            this.cnxhEntityList = cnxhEntityList;
        }

        public List<JobBean> getPositionList() {
            return positionList;
        }

        public void setPositionList(List<JobBean> positionList) {
            this.positionList = positionList;
        }

        public List<ServerBean> getPersonalServiceList() {
            return personalServiceList;
        }

        public void setPersonalServiceList(List<ServerBean> personalServiceList) {
            this.personalServiceList = personalServiceList;
        }

        public ActiveBean getActivity() {
            return activity;
        }

        public void setActivity(ActiveBean activity) {
            this.activity = activity;
        }

        public Neighborhood getNeighbor() {
            return neighbor;
        }

        public void setNeighbor(Neighborhood neighbor) {
            this.neighbor = neighbor;
        }

        public User getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(User userInfo) {
            this.userInfo = userInfo;
        }

        public List<FocusBean> getFocusInfoList() {
            return focusInfoList;
        }

        public void setFocusInfoList(List<FocusBean> focusInfoList) {
            this.focusInfoList = focusInfoList;
        }

        public List<ServerBean> getLifeServiceList() {
            return lifeServiceList;
        }

        public void setLifeServiceList(List<ServerBean> lifeServiceList) {
            this.lifeServiceList = lifeServiceList;
        }

        public List<TownHotBean> getTownpointList() {
            return townpointList;
        }

        public void setTownpointList(List<TownHotBean> townpointList) {
            this.townpointList = townpointList;
        }

        public String getMapPic() {
            return mapPic;
        }

        public void setMapPic(String mapPic) {
            this.mapPic = mapPic;
        }
    }


}
