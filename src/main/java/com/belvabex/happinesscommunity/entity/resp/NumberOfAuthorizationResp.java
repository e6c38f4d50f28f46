/*
 * Holds an authorization result: a string status and an integer count.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.net.BaseEntity;

public class NumberOfAuthorizationResp extends BaseEntity {

    public DataBean data;

    public static class DataBean {
        public String status;

        public int count;

    }
}
