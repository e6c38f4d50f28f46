/*
 * Stand-in for the JMessage instant-message SDK, written from this app's callers: one message
 * of a conversation, as its owner sent or received it.
 */
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.api.BasicCallback;

public class Message {

    private final Conversation conversation;
    private final UserInfo fromUser;
    private final MessageDirect direct;
    private final MessageContent content;
    private final long createTime;
    private BasicCallback sendCallback;

    Message(Conversation conversation, UserInfo fromUser, MessageDirect direct, MessageContent content, long createTime) {
        this.conversation = conversation;
        this.fromUser = fromUser;
        this.direct = direct;
        this.content = content;
        this.createTime = createTime;
    }

    public MessageContent getContent() {
        return content;
    }

    public ContentType getContentType() {
        return content.getContentType();
    }

    public long getCreateTime() {
        return createTime;
    }

    /** Every conversation of this stand-in is one-to-one. */
    public ConversationType getTargetType() {
        return ConversationType.single;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public MessageDirect getDirect() {
        return direct;
    }

    /** The callback gets the result of JMessageClient.sendMessage for this message. */
    public void setOnSendCompleteCallback(BasicCallback callback) {
        sendCallback = callback;
    }

    /** For JMessageClient: the conversation this message belongs to. */
    public Conversation conversation() {
        return conversation;
    }

    /** For JMessageClient: reports the end of sending to the callback, if one is set. */
    public void sendComplete(int status, String desc) {
        if (sendCallback != null) {
            sendCallback.gotResult(status, desc);
        }
    }

    /** For JMessageClient: this message as it arrives in the given conversation. */
    public Message receivedIn(Conversation target) {
        return new Message(target, fromUser, MessageDirect.receive, content, createTime);
    }
}
