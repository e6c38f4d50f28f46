/*
 * Stand-in for the JMessage instant-message SDK, written from this app's callers: the answer
 * to a request, status 0 meaning success.
 */
package cn.jpush.im.api;

public abstract class BasicCallback {

    public abstract void gotResult(int status, String desc);
}
