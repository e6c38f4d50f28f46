/*
 * Stand-in for the JMessage instant-message SDK, written from this app's callers: the kinds of
 * message content (the app sends and reads text only).
 */
package cn.jpush.im.android.api.enums;

public enum ContentType {
    text
}
