/*
 * Lists party work categories as public-field entries, each with an id, a name and an int
 * typeOrder. No sorting by typeOrder is done here.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

public class PartyWorkResp extends BaseEntity {
    public List<PartyWorkData> data;

    public static class PartyWorkData {
        public String id;
        public String name;
        public int typeOrder;
    }
}
