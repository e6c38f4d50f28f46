package com.belvabex.happinesscommunity.activity.social.chattime;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.DayUtils;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;
import com.belvabex.happinesscommunity.widget.SimpleDividerItemDecoration;
import com.belvabex.happinesscommunity.widget.mannger.RefreshLinearLayoutManager;
import com.belvabex.library.commonAdapter.RecycleCommonAdapter;
import com.belvabex.library.commonAdapter.RecycleCommonViewHolder;
import com.belvabex.library.listener.OnRecycleItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatListActivity extends BaseActivity {

    @Bind(R.id.rcv_chat_list)
    RefreshRecyclerView rcvChatList;
    private List<Conversation> recordList;
    private boolean isEdit;
    private TextView edit;
    private List<Integer> selectPosition = new ArrayList<>();
    @Bind(R.id.delete)
    RelativeLayout delete;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_list;
    }

    @Override
    protected void init() {
        edit = (TextView)findViewById(R.id.head_right_tv);
        StyleUtil.titleBackKeyWithRightTextViewListener(this, "我的聊天", getString(R.string.edit), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setClick();
            }
        });
        recordList = JMessageClient.getConversationList();
        // A null or empty result is replaced by a new list. The adapter holds this object, so
        // later reloads clear and refill it, never reassign it.
        if(!CollectionUtils.hasData(recordList)) recordList = new ArrayList<>();
        rcvChatList.setLayoutManager(new RefreshLinearLayoutManager(this));
        rcvChatList.setAdapter(new RecycleCommonAdapter<Conversation>(this, recordList, R.layout.chat_record_item) {
            @Override
            public void convert(RecycleCommonViewHolder helper, final Conversation item, final int position) {
                helper.getView(R.id.iv_chat_select).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setSelected(position);
                    }
                });
                ((ImageView)helper.getView(R.id.iv_chat_select)).setImageResource(isSelected(position)? R.mipmap.chat_select : R.mipmap.chat_unselect);
                // The gray top strip shows only on the first row. The select icon shows only in
                // edit mode, and the unread badge only when the count is above 0.
                helper.setViewVisible(R.id.top_gray, position == 0)
                        .setViewVisible(R.id.iv_chat_select, isEdit)
                        .setViewVisible(R.id.tv_unread_counts, item.getUnReadMsgCnt() > 0)
                        .setText(R.id.tv_unread_counts, StringUtils.toString(item.getUnReadMsgCnt()))
                        .setText(R.id.tv_chat_time, DayUtils.longTimeToString(item.getLatestMessage().getCreateTime()))
                        .setText(R.id.tv_chat_name, ((UserInfo)item.getTargetInfo()).getUserName())
                        .setText(R.id.tv_content, ((TextContent)item.getLatestMessage().getContent()).getText())
                        .setOnItemClickListener(new OnRecycleItemClickListener() {
                            @Override
                            public void itemClick() {
                                Conversation.createSingleConversation(((UserInfo)item.getTargetInfo()).getUserName(), "YOUR_JPUSH_APP_KEY");
                                // The unread count is reset before the chat opens, so the badge is
                                // already gone on return.
                                item.resetUnreadCount();
                                refreshUI();
                                Intent intent = new Intent(ChatListActivity.this, ChatDetailActivity.class);
                                intent.putExtra(ChatDetailActivity.USERNAME, ((UserInfo)item.getTargetInfo()).getUserName());
                                startActivity(intent);
                            }
                        });
            }
        });
        rcvChatList.addItemDecoration(new SimpleDividerItemDecoration(this));
    }

    @OnClick(R.id.delete)
    public void onViewClicked() {
        // 按位置从大到小删除，避免下标错位
        Collections.sort(selectPosition);
        for (int i = selectPosition.size() - 1; i >= 0; i--) {
            JMessageClient.deleteSingleConversation(((UserInfo)recordList.get(selectPosition.get(i)).getTargetInfo()).getUserName());
            // The int cast picks remove(int), which removes by index. Removing the Integer would
            // match by value.
            recordList.remove((int)selectPosition.get(i));
            // Removes the last entry, so the selection is empty when the loop ends.
            selectPosition.remove(i);
        }
        // Leaves edit mode after deleting.
        setClick();
    }

    private void refreshUI(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rcvChatList.notifyData();
            }
        });
    }

    private boolean isSelected(int position) {
        for (int i = 0; i < selectPosition.size(); i++) {
            if (position == selectPosition.get(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * position is an Integer, so remove(position) removes that value, not the element at that
     * index.
     */
    private void setSelected(Integer position) {
        if (isSelected(position)) {
            selectPosition.remove(position);
        } else {
            selectPosition.add(position);
        }
        rcvChatList.notifyData();
    }

    /**
     * Toggles edit mode. The header text and the delete bar follow the flag.
     */
    private void setClick(){
        isEdit = !isEdit;
        edit.setText(isEdit ? R.string.complete : R.string.edit);
        delete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        rcvChatList.notifyData();
    }

    public void onEvent(MessageEvent event) {
        Message msgs = event.getMessage();
        switch (msgs.getContentType()) {
            // Any other content type leaves the list as it is.
            case text:  //收到的是文本消息才刷新列表
                recordList.clear();
                recordList.addAll(JMessageClient.getConversationList());
                refreshUI();
                break;
        }
    }

    public void onEvent(OfflineMessageEvent event) {
        recordList.clear();
        recordList.addAll(JMessageClient.getConversationList());
        refreshUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and unregistered in onStop, so events arrive only while the screen is
        // visible. The reload below picks up changes made in the detail screen.
        JMessageClient.registerEventReceiver(this); //注册用户消息事件

        recordList.clear();
        List<Conversation> cc = JMessageClient.getConversationList();
        if(cc != null) recordList.addAll(cc);
        rcvChatList.notifyData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        JMessageClient.unRegisterEventReceiver(this);
    }
}
