/*
 * Response body for the news request: the BaseEntity fields plus the list that NewsFragment copies
 * into its adapter.
 */
package com.belvabex.happinesscommunity.activity.home;

import com.belvabex.happinesscommunity.entity.NewsFragmentBean;
import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

public class NewsResp extends BaseEntity {
    private List<NewsFragmentBean> data;

    public List<NewsFragmentBean> getData() {
        return data;
    }
}
