/*
 * Stand-in for the JMessage instant-message SDK, written from this app's callers: the kind of
 * conversation a message belongs to (this stand-in holds one-to-one conversations only).
 */
package cn.jpush.im.android.api.enums;

public enum ConversationType {
    single
}
