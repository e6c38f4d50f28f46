/*
 * Screen where a user writes a message, optionally as a reply to someone, and posts it. init reads
 * the post id, message id and reply target from the launching intent and builds the input hint. It
 * also caps input at 500 characters and ties the send button's look and clickability to whether
 * the box has text. A tap on send runs send, which shows a progress dialog and passes the trimmed
 * text to PriseCommentUtils.comment. On success it sets result code 1992 and closes; on failure it
 * only hides the dialog. A subclass can change the model type sent with the comment by overriding
 * getModelType.
 */
package com.belvabex.happinesscommunity.activity.serve.enterprise;

import android.app.ProgressDialog;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.serve.PriseCommentUtils;
import com.belvabex.happinesscommunity.listen.ActionResultListener;
import com.belvabex.happinesscommunity.utils.EditTextLimitUtils;
import com.belvabex.happinesscommunity.utils.EditTextUtils;
import com.belvabex.happinesscommunity.utils.ToastUtil;

public class LeaveMessageActivity extends BaseActivity {
    @Bind(R.id.et_comment)
    EditText etComment;
    @Bind(R.id.tv_title)
    TextView tvTittle;
    @Bind(R.id.tv_send)
    TextView tvSend;

    private String id;
    private String msgId;
    private String toUserId;
    private String toUserName;
    private ProgressDialog progressDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_acivity;
    }

    @Override
    protected void init() {
        setTitleVisibility(false);
        tvTittle.setText("留言");
        // id, msgId, toUserId and toUserName are null when the intent lacks them; only toUserName
        // is checked below.
        id = getIntent().getStringExtra("id");
        msgId = getIntent().getStringExtra("msgId");
        toUserId = getIntent().getStringExtra("toUserId");
        toUserName = getIntent().getStringExtra("toUserName");

        tvSend.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        //回复人提示
        if (toUserName != null) {
            String editHit = "回复" + toUserName + "：";
            SpannableStringBuilder sb = new SpannableStringBuilder(editHit);
            sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color
                    .help_font_color)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.main_theme)),
                    2, editHit.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color
                    .help_font_color)), editHit.length() - 1, editHit.length(), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            etComment.setHint(sb);
        } else {
            etComment.setHint("请输入...");
        }
        //输入500限制
        EditTextLimitUtils.lengthFilter(etComment, 500, "留言不能超过500字");
        // Sending starts disabled; afterTextChanged below switches the button's color, background
        // and clickability each time the text turns empty or non-empty.
        tvSend.setClickable(false);
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    tvSend.setTextColor(ContextCompat.getColor(mContext, R.color.font_main));
                    tvSend.setBackgroundResource(R.drawable.main_theme_radius);
                    tvSend.setClickable(true);
                } else {
                    tvSend.setTextColor(ContextCompat.getColor(mContext, R.color.font_white));
                    tvSend.setBackgroundResource(R.drawable.bottom_btn_2dp_grey);
                    tvSend.setClickable(false);
                }
            }
        });
    }

    private void send() {
        // When EditTextUtils reports the box empty, nothing is shown or sent.
        if (EditTextUtils.editTextIsEmpty(etComment)) return;
        // The dialog is created once, indeterminate and not cancelable, and reused on later sends.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(this, "", getString(R.string.is_submitting), true, false);
        } else {
            progressDialog.show();
        }
        // Send is made unclickable while the request runs, so a second tap cannot post the message
        // again.
        this.tvSend.setClickable(false);
        PriseCommentUtils.comment(this, id, msgId, etComment.getText().toString().trim(), toUserId, getModelType(), new ActionResultListener() {
            @Override
            public void success() {
                progressDialog.dismiss();
                ToastUtil.show(mContext, "留言发送成功");
                setResult(1992);
                finish();
            }

            @Override
            public void failure() {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * The kind of post the message belongs to, the {modelType} of the comment request.
     */
    protected String getModelType() {
        return "cooperation";
    }

    /**
     * Both views are bound to this handler; the id picks cancel, which just closes the screen, or
     * send.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_send:
                send();
                break;
        }
    }
}
