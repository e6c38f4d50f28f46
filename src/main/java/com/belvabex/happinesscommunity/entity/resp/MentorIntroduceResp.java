/*
 * Holds one mentor's profile from a response in public string fields: company, contact, creation
 * time, id, introduction, name, photo and position.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.net.BaseEntity;

public class MentorIntroduceResp extends BaseEntity {


    public DataBean data;

    public static class DataBean {


        public String company;
        public String connection;

        public String createTime;

        public String id;
        public String introduce;
        public String name;
        public String photo;
        public String position;
    }
}
