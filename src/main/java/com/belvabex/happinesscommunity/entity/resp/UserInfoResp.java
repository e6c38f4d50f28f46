/*
 * Maps the user-info answer: BaseEntity's status and message, with data being the User object
 * itself, not a nested wrapper.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.entity.User;
import com.belvabex.happinesscommunity.net.BaseEntity;

/**
 * 用户基本信息
 */
public class UserInfoResp extends BaseEntity {

    private User data;

    public User getData() {
        return data;
    }

    public void setData(User data) {
        this.data = data;
    }
}
