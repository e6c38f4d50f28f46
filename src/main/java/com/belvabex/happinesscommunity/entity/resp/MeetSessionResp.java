/*
 * Holds one day's bookings for a meeting place and converts them into a MeetSessionBean for
 * display. transform derives the display text, the previous and next day, and whether going back
 * is allowed, all from dateStr through Utils helpers. So dateStr must be present and in the form
 * those helpers accept before transform is called.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.entity.Mapper;
import com.belvabex.happinesscommunity.entity.MeetSessionBean;
import com.belvabex.happinesscommunity.entity.MeetSessionItemBean;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.utils.Utils;

import java.util.List;

/**
 * 会议场地详情
 */
public class MeetSessionResp extends BaseEntity {


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Mapper<MeetSessionBean>{

        /**
         * 场场id
         */
        private String placeId;
        /**
         * 日期
         */
        private String dateStr;

        /**
         * 预定具体时间
         */
        private List<MeetSessionItemBean> scheduleList;

        public String getDateStr() {
            return dateStr;
        }

        public void setDateStr(String dateStr) {
            this.dateStr = dateStr;
        }

        public String getPlaceId() {
            return placeId;
        }

        public void setPlaceId(String placeId) {
            this.placeId = placeId;
        }

        public List<MeetSessionItemBean> getScheduleList() {
            return scheduleList;
        }

        public void setScheduleList(List<MeetSessionItemBean> scheduleList) {
            this.scheduleList = scheduleList;
        }

        @Override
        public MeetSessionBean transform() {
            MeetSessionBean bean = new MeetSessionBean();
            // Joins the month text and the weekday text of dateStr with one space between them.
            bean.setShowDayStr(String.format("%s %s",
                    Utils.getMonthStr(dateStr), Utils.getWeekByStr(dateStr)));
            // Appends " 00:00" so the comparison uses the start of that day. Its result decides
            // whether the earlier-day control is enabled.
            bean.setCanGoLeft(Utils.timeCurrentCompare(String.format("%s 00:00",dateStr)));

            // The boolean picks the direction: false gives the neighbouring date stored as left,
            // true the one stored as right.
            bean.setLeftDate(Utils.reDoDate(dateStr,false));
            bean.setRightDate(Utils.reDoDate(dateStr,true));

            bean.setPlaceId(placeId);
            bean.setPlaceDate(dateStr);
            Utils.reDoDate("2016-01-01",false);
            // A null or empty schedule list is not passed on, so the bean keeps whatever time list
            // it was built with.
            if(scheduleList != null && scheduleList.size() != 0){
                bean.setMeetSessionTimeList(scheduleList);
            }
            return bean;
        }

    }
}
