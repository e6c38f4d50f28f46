package com.belvabex.happinesscommunity.activity.home;

import java.util.List;

/**
 * Answer of the district look-up: result holds lists of regions, the first list is the one shown.
 */
public class CityResp {
    private List<List<ResultBean>> result;

    public List<List<ResultBean>> getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String name;
        private String fullname;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getFullname() {
            return fullname;
        }
    }
}
