package com.belvabex.happinesscommunity.activity.home;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

/**
 * The shop album: the image urls of the "album" call.
 */
public class AlbumBean extends BaseEntity {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
