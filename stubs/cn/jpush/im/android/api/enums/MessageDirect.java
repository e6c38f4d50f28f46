/*
 * Stand-in for the JMessage instant-message SDK, written from this app's callers: whether the
 * logged-in user sent or received a message.
 */
package cn.jpush.im.android.api.enums;

public enum MessageDirect {
    send, receive
}
