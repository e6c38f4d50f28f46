/*
 * Stand-in for the JMessage instant-message SDK, written from this app's callers. It keeps the
 * messages in memory in this process: a sent message is stored in the sender's conversation
 * and in the recipient's, and handed to the registered receivers' onEvent methods when the
 * recipient is logged in (otherwise at the recipient's next login, as an offline event).
 */
package cn.jpush.im.android.api;

import android.content.Context;

import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JMessageClient {

    /** Conversations by owner, then by the other user. */
    private static final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    private static final Map<String, List<Message>> offline = new HashMap<>();
    private static final List<Object> receivers = new ArrayList<>();
    private static String me;
    private static String entered;

    public static void init(Context context) {
    }

    public static void login(String userName, String password, BasicCallback callback) {
        me = userName;
        entered = null;
        callback.gotResult(0, "login success");
        List<Message> missed = offline.remove(userName);
        if (missed != null) {
            post(new OfflineMessageEvent(missed));
        }
    }

    public static void logout() {
        me = null;
        entered = null;
    }

    /** The logged-in user's conversations that hold a message, the latest first. */
    public static List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<>();
        if (me != null && conversations.containsKey(me)) {
            for (Conversation c : conversations.get(me).values()) {
                if (c.getLatestMessage() != null) {
                    list.add(c);
                }
            }
        }
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(b.getLatestMessage().getCreateTime(), a.getLatestMessage().getCreateTime());
            }
        });
        return list;
    }

    public static Conversation getSingleConversation(String userName) {
        return conversation(userName, false);
    }

    public static boolean deleteSingleConversation(String userName) {
        return me != null && conversations.containsKey(me) && conversations.get(me).remove(userName) != null;
    }

    /** Messages from userName arrive read while this conversation is entered. */
    public static void enterSingleConversation(String userName) {
        entered = userName;
        Conversation c = conversation(userName, false);
        if (c != null) {
            c.resetUnreadCount();
        }
    }

    public static void exitConversation() {
        entered = null;
    }

    public static void registerEventReceiver(Object receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public static void unRegisterEventReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    /** Stores the message on both sides, delivers it, then reports status 0 to its callback. */
    public static void sendMessage(Message message) {
        Conversation own = message.conversation();
        String from = own.owner();
        String to = ((UserInfo) own.getTargetInfo()).getUserName();
        own.add(message, false);
        Conversation theirs = conversationOf(to, from, true);
        Message received = message.receivedIn(theirs);
        theirs.add(received, !(to.equals(me) && from.equals(entered)));
        if (to.equals(me)) {
            post(new MessageEvent(received));
        } else {
            List<Message> missed = offline.get(to);
            if (missed == null) {
                offline.put(to, missed = new ArrayList<>());
            }
            missed.add(received);
        }
        message.sendComplete(0, "send success");
    }

    /** For Conversation: the logged-in user's conversation with userName; null when logged out. */
    public static Conversation conversation(String userName, boolean create) {
        return me == null ? null : conversationOf(me, userName, create);
    }

    private static Conversation conversationOf(String owner, String target, boolean create) {
        Map<String, Conversation> own = conversations.get(owner);
        if (own == null) {
            conversations.put(owner, own = new LinkedHashMap<>());
        }
        Conversation c = own.get(target);
        if (c == null && create) {
            own.put(target, c = new Conversation(owner, target));
        }
        return c;
    }

    /** Calls each receiver's public onEvent method that takes this kind of event. */
    private static void post(Object event) {
        for (Object receiver : new ArrayList<>(receivers)) {
            try {
                receiver.getClass().getMethod("onEvent", event.getClass()).invoke(receiver, event);
            } catch (NoSuchMethodException e) {
                // This receiver does not take this kind of event.
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
