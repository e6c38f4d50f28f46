/*
 * Shows one private-message conversation with the user whose id and name arrive as Intent extras,
 * and lets the current user reply. init reads the extras, sets the title and input hint, and ties
 * the send button's enabled state to the trimmed input text. It then builds the list and adapter
 * before loading the thread, because the detail callback writes into mList and the adapter. A send
 * posts userId, the text and msgReason, and a successful reply is appended to the list instead of
 * reloading the thread.
 */
package com.belvabex.happinesscommunity.activity.message;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.adapter.PrivateMessagedapter;
import com.belvabex.happinesscommunity.entity.PrivateMessageDetail;
import com.belvabex.happinesscommunity.entity.PrivateMessageSend;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.MessageService;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * @desc 私信详情
 */
public class ChatActivity extends BaseActivity {

    @Bind(R.id.chat_editmessage)
    EditText chatEditmessage;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.chat_send)
    TextView chat_send;
    private PrivateMessagedapter messagedapter;
    private List<PrivateMessageDetail.DataBean> mList;
    private String userId;
    private int msgReason;

    @Override
    protected void init() {
        userId = getIntent().getStringExtra("userId");
        String userName = getIntent().getStringExtra("userName");
        // msgReason is 0 when the extra is absent and is passed unchanged with every send.
        msgReason = getIntent().getIntExtra("msgReason",0);
        // Concatenating with "" turns a missing name into the text "null" rather than passing
        // null.
        StyleUtil.titleBackKey(this, "" + userName);
        chatEditmessage.setHint("回复" + userName + "：");
        chatEditmessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means whitespace-only input such as "   " counts as empty and disables
                // sending.
                String messageInfo = chatEditmessage.getText().toString().trim();
                if (TextUtils.isEmpty(messageInfo)) {
                    chat_send.setEnabled(false);
                } else {
                    chat_send.setEnabled(true);
                }
            }

        });
        // setDate must run first, since getDetailDate's success callback uses mList and
        // messagedapter.
        setDate();
        getDetailDate();
    }

    private void setDate() {
        mList = new ArrayList<>();
        messagedapter = new PrivateMessagedapter(this, mList);
        listview.setAdapter(messagedapter);
        // TRANSCRIPT_MODE_NORMAL scrolls to new items only when the list is already at the bottom;
        // the explicit setSelection calls handle the rest.
        listview.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_activity;
    }

    @OnClick(R.id.chat_send)
    public void onClick() {
        String messageInfo = chatEditmessage.getText().toString().trim();
        // This guard is still needed because onError re-enables the button whatever the input
        // holds.
        if (TextUtils.isEmpty(messageInfo)) {
            return;
        }
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("msgContent", messageInfo);
        enqueue(createCallService(MessageService.class).sndPriLetter(params,msgReason), new RetrofitCallbackListener<PrivateMessageSend>() {
            @Override
            public void onSuccess(Call<PrivateMessageSend> call, PrivateMessageSend result) {
                misLoading();
                chat_send.setEnabled(true);
                chatEditmessage.setText("");
                // Stamps the returned message with the stored user id from SePref before appending
                // it locally.
                result.getData().setUserId(SePref.getUserId());
                mList.add(result.getData());
                messagedapter.notifyDataSetChanged();
                // Selects the last index to scroll to the newest message.
                listview.setSelection(mList.size() - 1);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.show(msg);
                misLoading();
                chat_send.setEnabled(true);
            }
        });
    }

    /**
     * 获取私信详情
     */
    private void getDetailDate() {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        enqueue(createCallService(MessageService.class).getMessagePriLetterDetail(params), new RetrofitCallbackListener<PrivateMessageDetail>() {
            @Override
            public void onSuccess(Call<PrivateMessageDetail> call, PrivateMessageDetail result) {
                misLoading();
                // Clearing before addAll makes the response replace the whole thread rather than
                // add to it.
                mList.clear();
                mList.addAll(result.getData());
                messagedapter.notifyDataSetChanged();
                // With an empty thread this selects index -1.
                listview.setSelection(mList.size() - 1);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.show(msg);
                misLoading();
                chat_send.setEnabled(true);
            }
        });

    }

}
