/*
 * Stand-in for the JMessage instant-message SDK, written from this app's callers: the content
 * of a message.
 */
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

public abstract class MessageContent {

    public abstract ContentType getContentType();
}
