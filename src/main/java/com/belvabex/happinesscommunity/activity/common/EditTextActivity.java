/*
 * A text input screen whose title, right-hand button text, starting text and hint come from intent
 * extras. When the trimmed text has at least two characters, it is returned with result code 100.
 */
package com.belvabex.happinesscommunity.activity.common;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.utils.EditTextLimitUtils;
import com.belvabex.happinesscommunity.utils.ToastUtil;

/**
 * description: 输入
 */
public class EditTextActivity extends BaseActivity {

    public static final String ETITLE = "ETITLE";
    public static final String ERIGHT = "ERIGHT";
    public static final String ECONTENT = "ECONTENT";
    public static final String EHINT = "EHINT";
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_send)
    TextView tvSend;
    @Bind(R.id.et_input)
    EditText etInput;

    private String title;
    private String right;
    private String content;
    private String hint;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_text;
    }

    @Override
    protected void init() {
        setTitleVisibility(false);

        // Missing title, right text or content fall back to empty strings; a missing hint leaves
        // the layout's own hint.
        title = getIntent().getStringExtra(ETITLE);
        right = getIntent().getStringExtra(ERIGHT);
        content = getIntent().getStringExtra(ECONTENT);
        hint = getIntent().getStringExtra(EHINT);
        if (null == title) {
            title = "";
        }
        if (null == right) {
            right = "";
        }
        if (null == content) {
            content = "";
        }
        if (null != hint) {
            etInput.setHint(hint);
        }
        tvTitle.setText(title);
        tvSend.setText(right);
        etInput.setText(content);
        // Places the cursor after the preset content; content must be non-null here, hence the
        // defaults above.
        etInput.setSelection(content.length());
        // Input is capped at 500 characters, with a warning shown when the limit is hit.
        EditTextLimitUtils.lengthFilter(etInput, 500, "不能超过500字");
    }

    @OnClick({R.id.tv_cancel, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancel closes the keyboard and finishes without setting a result.
                closeKeyboard();
                finish();
                break;
            case R.id.tv_send:
                String content = etInput.getText().toString().trim();
                // The text is trimmed first, so e.g. " a " counts as one character and is rejected
                // with a toast.
                if (!TextUtils.isEmpty(content) && content.length() >= 2) {
                Intent intent = new Intent();
                // The result reuses the ECONTENT key for the edited text.
                intent.putExtra(ECONTENT, content);
                setResult(100, intent);
                closeKeyboard();
                finish();
                }else {
                    ToastUtil.show(getString(R.string.input_content_tip));
                }
                break;
        }
    }
}
