/*
 * Edits one text value, either a project name or a project summary, depending on the
 * TITLE_FINANCIAL extra. init reads the extras, sets the hint and the length limit, and fills in
 * any existing CONTENT. It also wires the title bar so that cancel calls checkPageData and send
 * calls send. send returns the trimmed text under CHOOSE_FINANCIAL with result code 100. Cancel
 * and the back key both go through checkPageData, which asks before it drops any text that has
 * been typed.
 */
package com.belvabex.happinesscommunity.activity.serve.enterprise;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.listen.DialogActionListener;
import com.belvabex.happinesscommunity.utils.DeviceUtils;
import com.belvabex.happinesscommunity.utils.EditTextUtils;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.widget.PromptBuilderDialog;

/**
 * 项目名称/项目描述
 */
public class ProjectNameAndSummarizeActivity extends BaseActivity {

    @Bind(R.id.et_comment)
    EditText etComment;
    String getContent;
    String tittle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_name_and_summarize;
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        // The title drives everything here: the limit and the hint below, and the empty-input
        // toast in send. Any title other than exactly "项目名称" gets the 1000-character limit and the
        // summary hint.
        tittle = StringUtils.newString(intent.getStringExtra("TITLE_FINANCIAL"));
        int limitLength;
        if ("项目名称".equals(tittle))
            limitLength = 20;
        else
            limitLength = 1000;
        String hinit = "项目名称".equals(tittle) ? getString(R.string.project_name) : getString(R.string.project_summarized);
        etComment.setHint(hinit);
        // setFilters replaces any filters set in the layout. Because it runs before setText on the
        // prefilled CONTENT, the filter also applies there: a 30-character name passed in would
        // appear cut to 20.
        etComment.setFilters(new InputFilter[]{new InputFilter.LengthFilter(limitLength)});
        getContent = StringUtils.newString(intent.getStringExtra("CONTENT"));
        // An empty CONTENT leaves the field blank, so the hint set above stays visible.
        if (!TextUtils.isEmpty(getContent)) {
            etComment.setText(getContent);
        }
        StyleUtil.titleBothTextView(this, tittle, "取消", "发送", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the cancel (ler_back) and send (ler_save) ids do anything; a click from any
                // other view is ignored.
                switch (v.getId()) {
                    case R.id.ler_back:
                        checkPageData();
                        break;
                    case R.id.ler_save:
                        send();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Text is trimmed first, so input of only spaces counts as empty and shows the toast instead
     * of returning. The result code is 100, not RESULT_OK, so the caller has to test for 100.
     */
    private void send() {
        String content = etComment.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show(mContext, "请输入" + tittle);
        } else {
            Intent intent = new Intent();
            intent.putExtra("CHOOSE_FINANCIAL", content);
            setResult(100, intent);
            finish();
        }
    }

    /**
     * The keyboard is closed before the dialog is shown or the page finishes. If there is text,
     * confirm dismisses the dialog and finishes without setting a result. Cancel only dismisses it
     * and keeps the text.
     */
    private void checkPageData() {
        DeviceUtils.closeKeyBoard(this);
        if (!EditTextUtils.editTextIsEmpty(etComment)) {
            new PromptBuilderDialog(this)
                    .setTitle(R.string.tips)
                    .setContent(R.string.publish_drop_tips)
                    .setPositive(R.string.confirm)
                    .setNegative(R.string.cancel)
                    .setCancelAble(true)
                    .setActionClickListener(new DialogActionListener() {
                        @Override
                        public void cancel(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }

                        @Override
                        public void confirm(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    })
                    .show();
        } else {
            finish();
        }
    }

    /**
     * super is not called, so the back key cannot skip the discard prompt. The page closes only
     * through checkPageData.
     */
    @Override
    public void onBackPressed() {
        checkPageData();
    }
}
