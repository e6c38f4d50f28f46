/*
 * Stand-in for the JMessage instant-message SDK, written from this app's callers: the messages
 * that arrived for a user while logged out, handed over at the next login.
 */
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

import java.util.List;

public class OfflineMessageEvent {

    private final List<Message> messages;

    public OfflineMessageEvent(List<Message> messages) {
        this.messages = messages;
    }

    public List<Message> getOfflineMessageList() {
        return messages;
    }
}
