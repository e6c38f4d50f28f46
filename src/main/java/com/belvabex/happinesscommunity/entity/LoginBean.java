package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

/**
 * Answer of the login: the user, its token and community.
 */
public class LoginBean extends BaseEntity {
    private LoginBeanData data;

    public LoginBeanData getData() {
        return data;
    }

    /**
     * The user as login sends it; transform() hands it on as the cached User.
     */
    public static class LoginBeanData extends User implements Mapper<User> {
        private String token;
        private String communityId;

        public String getToken() {
            return token;
        }

        public String getCommunityId() {
            return communityId;
        }

        @Override
        public User transform() {
            return this;
        }
    }
}
