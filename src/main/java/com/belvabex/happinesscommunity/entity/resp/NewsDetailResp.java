/*
 * Holds one news article from a response in public fields; readNum is an int and the rest,
 * createTime included, are strings.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.net.BaseEntity;

public class NewsDetailResp extends BaseEntity {


    public NewsDetailData data;

    public static class NewsDetailData {
        public String id;

        public String communityId;

        public String title;

        public String content;

        public String coverUrl;

        public int readNum;

        public String typeId;

        public String remark;

        public String createTime;
    }

}
