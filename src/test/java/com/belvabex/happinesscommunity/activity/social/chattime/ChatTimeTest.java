/*
 * Tests chat screens backed by the JMessage client under Robolectric, using data from
 * neighbour.json and the user demo_user. In the first test another user sends a message first, and
 * demo_user then reads it in the chat list, answers it in the chat detail and deletes the
 * conversation in edit mode. In the second, a third user's messages arrive at the next login on a
 * background thread, and an open chat with someone else must stay empty. Both tests switch
 * identities by logging out and back in on the client, so the order of login, send and logout
 * matters.
 */
package com.belvabex.happinesscommunity.activity.social.chattime;

import static com.belvabex.happinesscommunity.Backend.next;
import static com.belvabex.happinesscommunity.Backend.row;
import static com.belvabex.happinesscommunity.Backend.start;
import static com.belvabex.happinesscommunity.Backend.texts;
import static com.belvabex.happinesscommunity.NeighbourScreens.logIn;
import static com.belvabex.happinesscommunity.NeighbourScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.belvabex.happinesscommunity.Backend;
import com.belvabex.happinesscommunity.R;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.api.BasicCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatTimeTest {

    @Test
    public void answerANeighbourThenDeleteTheChat() throws Exception {
        Backend.start("neighbour.json");
        logIn();
        // a neighbour writes while this user is away
        JMessageClient.login("lisi", "", new BasicCallback() {
            @Override
            public void gotResult(int status, String desc) {
            }
        });
        // The message goes from lisi to demo_user, and lisi logs out before the screens open.
        Conversation theirs = Conversation.createSingleConversation("demo_user", "");
        JMessageClient.sendMessage(theirs.createSendMessage(new TextContent("晚上好")));
        JMessageClient.logout();

        ChatTimeActivity chatTime = start(ChatTimeActivity.class, open(ChatTimeActivity.class));
        assertEquals(View.VISIBLE, chatTime.findViewById(R.id.ly_second_group).getVisibility());
        Backend.tap(chatTime.findViewById(R.id.iv_msg));
        ChatListActivity list = next(chatTime, ChatListActivity.class);
        RecyclerView chats = (RecyclerView) list.findViewById(R.id.rcv_chat_list);
        // The unread message from lisi forms the only conversation.
        assertEquals(1, chats.getAdapter().getItemCount());
        String row = texts(row(chats, 0));
        // The row starts with the sender and ends with the last message and an unread count of 1.
        assertTrue(row, row.startsWith("lisi|") && row.endsWith("|晚上好|1|"));

        Backend.tap(row(chats, 0));
        ChatDetailActivity chat = next(list, ChatDetailActivity.class);
        RecyclerView messages = (RecyclerView) chat.findViewById(R.id.rcv_chat);
        assertTrue(texts(row(messages, 0)).endsWith("|晚上好|"));
        ((EditText) chat.findViewById(R.id.et_chat_message)).setText("你好，小区见");
        Backend.tap(chat.findViewById(R.id.chat_send));
        // Sending appends the answer as a second message and leaves the input empty.
        assertEquals(2, messages.getAdapter().getItemCount());
        assertTrue(texts(row(messages, 1)).contains("你好，小区见"));
        assertEquals("", ((EditText) chat.findViewById(R.id.et_chat_message)).getText().toString());

        // back on the list, the chat shows the answer, read; then it is deleted in the edit mode
        list.onResume();
        // Calling onResume directly reloads the list, whose row now ends with the answer and shows
        // no unread count.
        assertTrue(texts(row(chats, 0)).endsWith("|你好，小区见|"));
        // ler_save enters edit mode, the row's select box marks the chat, and delete removes it
        // both from the list and from the client.
        Backend.tap(list.findViewById(R.id.ler_save));
        Backend.tap(row(chats, 0).findViewById(R.id.iv_chat_select));
        Backend.tap(list.findViewById(R.id.delete));
        assertEquals(0, chats.getAdapter().getItemCount());
        assertTrue(JMessageClient.getConversationList().isEmpty());
    }

    @Test
    public void missedMessagesFromAnotherNeighbourLeaveAnEmptyChatAsItIs() throws Exception {
        Backend.start("neighbour.json");
        logIn();
        // Opens a chat with zhaoliu before any message has arrived.
        ChatDetailActivity chat = start(ChatDetailActivity.class, open(ChatDetailActivity.class).putExtra(ChatDetailActivity.USERNAME, "zhaoliu"));
        BasicCallback none = new BasicCallback() {
            @Override
            public void gotResult(int status, String desc) {
            }
        };
        // demo_user logs out so that the next message can be sent as wangwu.
        JMessageClient.logout();
        JMessageClient.login("wangwu", "", none);
        JMessageClient.sendMessage(Conversation.createSingleConversation("demo_user", "").createSendMessage(new TextContent("在吗")));
        JMessageClient.logout();
        // the SDK hands over what was missed at the next login, on its own thread
        Thread sdk = new Thread(() -> JMessageClient.login("demo_user", "", none));
        sdk.start();
        sdk.join();
        try {
            shadowOf(Looper.getMainLooper()).idle();
            // Messages from wangwu must not appear in the open chat with zhaoliu.
            assertEquals(0, ((RecyclerView) chat.findViewById(R.id.rcv_chat)).getAdapter().getItemCount());
        } finally {
            // Removes wangwu's conversation whether or not the assertion passed.
            JMessageClient.deleteSingleConversation("wangwu");
        }
    }
}
