/*
 * Response whose data is a list of external contacts, each holding just a public id and name.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

public class ExternalListRep extends BaseEntity {
    public List<ExternalContacts> data;
    public static class ExternalContacts{
        public String id;
        public String name;
    }
}
