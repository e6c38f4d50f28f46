/*
 * Lets the user write a post with content text, a label and photos picked through PhotoChoose,
 * then uploads the photos and closes. Submit checks the three inputs in a fixed order before
 * publish shows a progress dialog and starts the upload. On success, publishContent shows a toast
 * and finishes. The hardware back key and the title's back key both go through checkPageData,
 * which leaves at once when nothing is entered and asks for confirmation otherwise.
 */
package com.belvabex.happinesscommunity.activity.social.funnytime;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.listen.DialogActionListener;
import com.belvabex.happinesscommunity.listen.UploadListener;
import com.belvabex.happinesscommunity.utils.DeviceUtils;
import com.belvabex.happinesscommunity.utils.EditTextUtils;
import com.belvabex.happinesscommunity.utils.RetrofitUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.widget.EditTextWithDel;
import com.belvabex.happinesscommunity.widget.PromptBuilderDialog;

import java.util.List;

import uama.hangzhou.image.photochoose.PhotoChoose;
import uama.hangzhou.image.widget.MyGridView;

/**
 * 发布帖子
 */
public class PostMessageActivity extends BaseActivity {

    @Bind(R.id.gv_innings_publish_photo)
    MyGridView mGridView;
    @Bind(R.id.et_innings_publish_label)
    EditTextWithDel etInningsPublishLabel;
    @Bind(R.id.et_innings_publish_content)
    EditText etInningsPublishContent;
    @Bind(R.id.submit)
    TextView submit;
    @Bind(R.id.ler_save)
    LinearLayout lvSend;

    /**
     * Created on the first publish and reused afterwards, so a retry after a failed upload shows
     * the same dialog again.
     */
    private ProgressDialog progressDialog;
    private PhotoChoose photoChoose;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_message;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKeyWithListener(this, "发布帖子", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPageData();
            }
        });
        // 创建一个选择图片的帮助类
        photoChoose = new PhotoChoose(PostMessageActivity.this, mGridView, 9);
    }

    @OnClick(R.id.submit)
    public void onViewClicked() {
        // Checks run in the order content, label, pictures, and only the first gap is reported.
        // For example, with empty content and no pictures, only the content toast appears.
        if (EditTextUtils.editTextIsEmpty(etInningsPublishContent)) {
            ToastUtil.show(mContext, "请输入评论内容");
        } else if (EditTextUtils.editTextIsEmpty(etInningsPublishLabel)) {
            ToastUtil.show(mContext, "请输入标签内容");
        } else if (photoChoose.getChosenImageList().isEmpty()) {
            ToastUtil.show(mContext, "请选择至少一张图片");
        } else {
            publish();
        }
    }

    private void publish() {
        // lvSend stays unclickable for the whole upload. Only the failure callback makes it
        // clickable again, because success finishes the screen.
        lvSend.setClickable(false);
        if (progressDialog == null) {
            // The dialog is indeterminate and not cancelable, so the user cannot dismiss it while
            // the upload runs.
            progressDialog = ProgressDialog.show(PostMessageActivity.this, "", getString(R.string.submitting), true, false);
        } else {
            progressDialog.show();
        }
        // Uploads the chosen images, passing "neighbor" as given. Which callback fires decides
        // whether the post completes or the screen is unlocked.
        RetrofitUtils.uploadImage(PostMessageActivity.this, photoChoose.getChosenImageList(), "neighbor", new UploadListener() {
            @Override
            public void success(List list) {
                // Dismissed before publishContent finishes the activity, so the dialog is not left
                // attached to a closed window.
                progressDialog.dismiss();
                publishContent(list);
            }

            @Override
            public void failure() {
                // After a failure the entered text and chosen photos stay on the page for another
                // attempt.
                progressDialog.dismiss();
                lvSend.setClickable(true);
            }
        });
    }

    /**
     * The photos are up: the post is done.
     */
    private void publishContent(List list) {
        ToastUtil.show(mContext, "发布成功");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded with its request and result codes. This is the path
        // by which photos picked in another screen reach PhotoChoose's chosen list.
        photoChoose.setImageList(requestCode, resultCode, data);
    }

    private void checkPageData() {
        DeviceUtils.closeKeyBoard(PostMessageActivity.this);
        // The page closes silently only when the label, content and photos are all empty. If only
        // a label has been typed, for example, the discard prompt appears instead.
        if (EditTextUtils.editTextIsEmpty(etInningsPublishLabel) && EditTextUtils.editTextIsEmpty(etInningsPublishContent) && photoChoose.getChosenImageList().isEmpty()) {
            finish();
        } else {
            // The dialog is cancelable, so dismissing it or tapping cancel keeps the page open,
            // while confirm closes the dialog and then finishes.
            PromptBuilderDialog promptBuilderDialog = new PromptBuilderDialog(PostMessageActivity.this).setTitle(R.string.tips)
                    .setContent(R.string.publish_drop_tips).setPositive(R.string.confirm).setNegative(R.string.cancel)
                    .setCancelAble(true).setActionClickListener(new DialogActionListener() {
                        @Override
                        public void cancel(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }

                        @Override
                        public void confirm(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });
            promptBuilderDialog.show();
        }
    }

    /**
     * super is not called, so back never closes the page directly and always goes through the
     * discard check.
     */
    @Override
    public void onBackPressed() {
        checkPageData();
    }
}
