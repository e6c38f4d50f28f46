/*
 * Stand-in for the JMessage instant-message SDK, written from this app's callers: a user.
 */
package cn.jpush.im.android.api.model;

public class UserInfo {

    private final String userName;

    public UserInfo(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }
}
