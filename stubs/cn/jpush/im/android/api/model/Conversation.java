/*
 * Stand-in for the JMessage instant-message SDK, written from this app's callers: the messages
 * between one user (the owner) and one other user, with a count of those not yet read.
 */
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.MessageDirect;

import java.util.ArrayList;
import java.util.List;

public class Conversation {

    private final String owner;
    private final UserInfo target;
    private final List<Message> messages = new ArrayList<>();
    private int unread;

    /** For JMessageClient, which keeps the conversations. */
    public Conversation(String owner, String target) {
        this.owner = owner;
        this.target = new UserInfo(target);
    }

    /** The logged-in user's conversation with userName, made if missing; null when logged out. */
    public static Conversation createSingleConversation(String userName, String appKey) {
        return JMessageClient.conversation(userName, true);
    }

    /** A message from the owner; JMessageClient.sendMessage sends and stores it. */
    public Message createSendMessage(MessageContent content) {
        return new Message(this, new UserInfo(owner), MessageDirect.send, content, System.currentTimeMillis());
    }

    public List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    public Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public int getUnReadMsgCnt() {
        return unread;
    }

    public void resetUnreadCount() {
        unread = 0;
    }

    /** The other user, a UserInfo. */
    public Object getTargetInfo() {
        return target;
    }

    /** For JMessageClient: the owner's user name. */
    public String owner() {
        return owner;
    }

    /** For JMessageClient: stores a message, counting it unread when asked. */
    public void add(Message message, boolean unread) {
        messages.add(message);
        if (unread) {
            this.unread++;
        }
    }
}
