/*
 * Sends a comment or reply for an activity. init hides the base title bar, wires the layout's own
 * send and cancel buttons and reads the extras. send rejects empty text, adds each optional field
 * only when it has a value, and disables send while the request runs. Success closes the screen
 * with RESULT_OK. An error re-enables send so the user can try again.
 */
package com.belvabex.happinesscommunity.activity.active;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.ActiveService;
import com.belvabex.happinesscommunity.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * Writes a comment on an activity ("id"), or a reply to one ("msgId", "toUserID", "name"). From
 * the comment inbox the comment's "type" is sent along. Success returns RESULT_OK.
 */
public class ActiveCommentAddActivity extends BaseActivity implements View.OnClickListener {
    private EditText etComment;
    private TextView tvSend;
    private String id;
    private String msgId;
    private String toUserId;
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_acivity;
    }

    @Override
    protected void init() {
        // The layout brings its own title and cancel button in place of the base title bar.
        setTitleVisibility(false);
        ((TextView) findViewById(R.id.tv_title)).setText("评论");
        etComment = (EditText) findViewById(R.id.et_comment);
        tvSend = (TextView) findViewById(R.id.tv_send);
        tvSend.setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        id = getIntent().getStringExtra("id");
        msgId = getIntent().getStringExtra("msgId");
        toUserId = getIntent().getStringExtra("toUserID");
        type = getIntent().getStringExtra("type");
        String name = getIntent().getStringExtra("name");
        // With name "X" the hint reads "回复X：", and a plain comment gets "请输入...".
        etComment.setHint(TextUtils.isEmpty(name) ? "请输入..." : "回复" + name + "：");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_send) {
            send();
        } else {
            finish();
        }
    }

    private void send() {
        // Trimmed, so text of only spaces counts as empty and is not sent.
        String content = etComment.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("请输入评论内容");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("msgContent", content);
        // Null or empty values are left out, so a plain comment sends only msgContent.
        if (!TextUtils.isEmpty(msgId)) params.put("msgId", msgId);
        if (!TextUtils.isEmpty(toUserId)) params.put("toUserId", toUserId);
        if (!TextUtils.isEmpty(type)) params.put("type", type);
        // Disabled so a second tap cannot send the comment twice; only onError turns it back on.
        tvSend.setEnabled(false);
        showLoading();
        enqueue(createCallService(ActiveService.class).neighbourComments("0", id, params), new RetrofitCallbackListener<BaseEntity>() {
            @Override
            public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                misLoading();
                ToastUtil.show("评论成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(String msg) {
                misLoading();
                // No message is shown here; the text stays in the field for another try.
                tvSend.setEnabled(true);
            }
        });
    }
}
