/*
 * Shows a one-to-one chat, through the JMessage client, with the user named in the intent. init
 * enters the conversation, fills the list from its stored messages, and registers the activity so
 * the client delivers events to its onEvent methods. Sent messages and incoming text messages are
 * appended to the same list, then refreshUI redraws and scrolls to the end on the UI thread.
 * onDestroy unregisters and leaves the conversation, and a layout listener jumps to the last
 * message when the screen shrinks as it does for a keyboard.
 */
package com.belvabex.happinesscommunity.activity.social.chattime;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.TownApplicationLike;
import com.belvabex.happinesscommunity.adapter.ChatListAdapter;
import com.belvabex.happinesscommunity.utils.StyleUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatDetailActivity extends BaseActivity implements View.OnLayoutChangeListener {

    /**
     * Intent extra key carrying the peer's user name, which also becomes the title and the filter
     * for incoming messages.
     */
    public static final String USERNAME = "USERNAME";
    @Bind(R.id.rl_chat)
    RelativeLayout fatherView;
    @Bind(R.id.rcv_chat)
    RecyclerView rcvChat;
    @Bind(R.id.et_chat_message)
    EditText etChatMessage;
    private String username;
    private List<Message> dataList;
    private ChatListAdapter chatAdapter;
    Message msg;
    Conversation conversation;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_detail;
    }

    @Override
    protected void init() {
        username = getIntent().getStringExtra(USERNAME);
        JMessageClient.enterSingleConversation(username);
        StyleUtil.titleBackKey(this, username);

        dataList = new ArrayList<>();

        conversation = JMessageClient.getSingleConversation(username);
        // If no conversation exists for the name, the list starts empty and sendMsg does nothing,
        // because it needs a conversation.
        if(conversation != null && conversation.getAllMessage() != null) dataList.addAll(conversation.getAllMessage());

        chatAdapter = new ChatListAdapter(this, dataList, "");
        rcvChat.setLayoutManager(new LinearLayoutManager(this));
        rcvChat.setAdapter(chatAdapter);
        if(dataList.size() > 0) rcvChat.scrollToPosition(dataList.size() - 1);
        // Events are delivered to the public onEvent overloads below until onDestroy unregisters.
        JMessageClient.registerEventReceiver(this); //注册用户消息事件

        rcvChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                closeKeyboard();
                // Returning false lets the RecyclerView still handle the touch, so scrolling keeps
                // working while the keyboard closes.
                return false;
            }
        });
    }

    @OnClick(R.id.chat_send)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chat_send:
                sendMsg(etChatMessage.getText().toString());
                break;
        }
    }

    private void sendMsg(String content){
        if (!TextUtils.isEmpty(content) && conversation != null){
            // The message is appended to the list only after the send callback reports status 0,
            // which also clears the input; a failed send leaves the text in place for another try.
            final Message sending = conversation.createSendMessage(new TextContent(content));
            msg = sending;

            msg.setOnSendCompleteCallback(new BasicCallback() {
                @Override
                public void gotResult(int status, String desc) {
                    if (status == 0) {
                        etChatMessage.setText("");
                        dataList.add(sending);
                        refreshUI();
                    }
                }
            });
            JMessageClient.sendMessage(msg);
        }
    }

    public void onEvent(MessageEvent event) {
        final Message msgs = event.getMessage();
        if (msgs.getTargetType() == ConversationType.single
                && msgs.getFromUser().getUserName().equals(username)) {
            switch (msgs.getContentType()) {
                // Only text content is added to the list; other content types are skipped but
                // still reset the unread count.
                case text:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // This add and refreshUI both go through runOnUiThread, so they run in
                            // this order and the adapter is notified after the list changes.
                            dataList.add(msgs);
                        }
                    });
                    refreshUI();
                    break;
            }
            if(conversation != null) conversation.resetUnreadCount();
        }
    }

    public void onEvent(OfflineMessageEvent event) {
        final List<Message> newMessageList = event.getOfflineMessageList();//获取此次离线期间会话收到的新消息列表
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (Message m : newMessageList) {
                    // Offline messages are filtered by sender name only, not by conversation type.
                    if (m.getFromUser().getUserName().equals(username)) {
                        dataList.add(m);
                    }
                }
            }
        });
        refreshUI();
        if(conversation != null) conversation.resetUnreadCount();
    }

    @Override
    protected void onDestroy() {
        JMessageClient.unRegisterEventReceiver(this);
        JMessageClient.exitConversation();
        super.onDestroy();
    }

    private void refreshUI(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                chatAdapter.notifyDataSetChanged();
                if (!dataList.isEmpty()) {
                    rcvChat.smoothScrollToPosition(dataList.size() - 1);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        fatherView.addOnLayoutChangeListener(this);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A bottom edge that rises by more than a third of the stored height is taken as the
        // keyboard opening. For example, with a height of 1800 the threshold is 600, so a bottom
        // going from 1700 to 1000 (a change of 700) scrolls to the last message. Zero bottoms, as
        // on the first layout pass, are skipped.
        if (oldBottom != 0 && bottom != 0 &&(oldBottom - bottom > TownApplicationLike.height/3)) {
            rcvChat.scrollToPosition(dataList.size() - 1);
        }
    }
}
