/*
 * Lets a user pick one of two listing types, write a description and attach photos, then publishes
 * the listing in two network steps. The chosen images are uploaded first, and the list the upload
 * returns is passed to publish, which sends type, text and images. The label field and the send
 * view's clickable state are shared across these steps. label stays -1 until a type view is
 * tapped, and send stays unclickable from the tap until a failure or publish callback re-enables
 * it. Cancel and the back key both go through close, which asks before discarding entered text or
 * photos.
 */
package com.belvabex.happinesscommunity.activity.serve;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.listen.DialogActionListener;
import com.belvabex.happinesscommunity.listen.UploadListener;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.LifeService;
import com.belvabex.happinesscommunity.utils.RetrofitUtils;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.widget.PromptBuilderDialog;

import java.util.List;

import retrofit2.Call;

import uama.hangzhou.image.photochoose.PhotoChoose;
import uama.hangzhou.image.widget.MyGridView;

public class RentingPublishActivity extends BaseActivity {

    @Bind(R.id.tv_renting_all)
    TextView tvRentingAll;
    @Bind(R.id.tv_renting_only)
    TextView tvRentingOnly;
    @Bind(R.id.et_group_publish_content)
    EditText etContent;
    @Bind(R.id.gv_group_publish_photo)
    MyGridView mGridView;
    @Bind(R.id.tv_renting_send)
    TextView tvRentingSend;

    /**
     * Holds the photo grid's chosen images; onActivityResult must forward results to it so picks
     * made in another screen reach getChosenImageList.
     */
    private PhotoChoose photoChoose;
    /**
     * -1 means no type chosen yet, which checkValidInput rejects; setLabel stores 1 or 2.
     */
    private int label = -1;
    /**
     * Created on the first send and reused by later sends, so repeated sends show the same dialog
     * instead of creating new ones.
     */
    private ProgressDialog progressDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_renting_publish;
    }

    @Override
    protected void init() {
        setTitleVisibility(false);
        photoChoose = new PhotoChoose(this, mGridView, 9);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        photoChoose.setImageList(requestCode, resultCode, data);
    }

    @OnClick({R.id.tv_renting_cancel, R.id.tv_renting_send, R.id.tv_renting_all, R.id.tv_renting_only})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_renting_cancel:
                close();
                break;
            case R.id.tv_renting_send:
                if (checkValidInput()) {
                    // Disabled before the upload starts so a second tap cannot launch a duplicate
                    // upload and publish; the upload failure and both publish callbacks make it
                    // clickable again.
                    tvRentingSend.setClickable(false);
                    if (progressDialog == null) {
                        // Shown as indeterminate and not cancelable, so the user cannot dismiss it
                        // while the request runs.
                        progressDialog = ProgressDialog.show(this, "", "", true, false);
                    } else {
                        progressDialog.show();
                    }
                    // Images are uploaded before the listing is sent, because publish needs the
                    // list the upload returns rather than the local choices.
                    RetrofitUtils.uploadImage(this, photoChoose.getChosenImageList(), "neighbor", new UploadListener() {
                        @Override
                        public void success(List imageList) {
                            publish(imageList);
                        }

                        @Override
                        public void failure() {
                            progressDialog.dismiss();
                            tvRentingSend.setClickable(true);
                        }
                    });
                }
                break;
            case R.id.tv_renting_all:
                setLabel(1);
                break;
            case R.id.tv_renting_only:
                setLabel(2);
                break;
        }
    }

    /**
     * Stores the type and restyles the two type views, giving the chosen one the main color and
     * red background and the other the hint color and gray stroke. Any value other than 1 or 2
     * would be stored without restyling.
     */
    private void setLabel(int type) {
        label = type;
        switch (type) {
            case 1:
                tvRentingAll.setTextColor(ContextCompat.getColor(this, R.color.font_main));
                tvRentingAll.setBackgroundResource(R.drawable.red_submit_btn_bg);
                tvRentingOnly.setTextColor(ContextCompat.getColor(this, R.color.font_hint));
                tvRentingOnly.setBackgroundResource(R.drawable.gray_stroke_bg);
                break;
            case 2:
                tvRentingOnly.setTextColor(ContextCompat.getColor(this, R.color.font_main));
                tvRentingOnly.setBackgroundResource(R.drawable.red_submit_btn_bg);
                tvRentingAll.setTextColor(ContextCompat.getColor(this, R.color.font_hint));
                tvRentingAll.setBackgroundResource(R.drawable.gray_stroke_bg);
                break;
        }
    }

    /**
     * Checks type, then text, then photos, and stops at the first failure, showing only that
     * toast. For example, with a type chosen, empty text and two photos, only the description
     * toast appears and the photo check is never reached.
     */
    private boolean checkValidInput() {
        boolean valid = false;
        if (label == -1) {
            ToastUtil.show(this, "请选择类型");
        } else if (TextUtils.isEmpty(etContent.getText())) {
            ToastUtil.show(this, "请输入房间描述");
        } else if (photoChoose.getChosenImageList().size() <= 0) {
            ToastUtil.show(this, "请上传房间图片");
        } else {
            valid = true;
        }
        return valid;
    }

    private void close() {
        // Leaves at once only when both the text and the photo list are empty; a single photo or
        // any text brings up the discard prompt instead.
        if (TextUtils.isEmpty(etContent.getText().toString()) && photoChoose.getChosenImageList().size() <= 0) {
            finish();
        } else {
            PromptBuilderDialog promptBuilderDialog = new PromptBuilderDialog(this);
            promptBuilderDialog.setContent(R.string.publish_drop_tips).setNegative(R.string.cancel).setPositive(R.string.confirm).setActionClickListener(new DialogActionListener() {
                @Override
                public void confirm(DialogInterface dialog, int whichButton) {
                    finish();
                }

                @Override
                public void cancel(DialogInterface dialog, int whichButton) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }).show();
        }
    }

    private void publish(List list) {
        // Label 1 sends the first type string and any other value, in practice 2, sends the
        // second, together with the current text and the uploaded image list.
        enqueue(createCallService(LifeService.class).publishRenting(label == 1 ? "转租" : "合租", etContent.getText().toString(), list), new RetrofitCallbackListener() {
            @Override
            public void onSuccess(Call call, Object response) {
                progressDialog.dismiss();
                tvRentingSend.setClickable(true);
                ToastUtil.show(getString(R.string.publish_success));
                // The caller receives result code 1992 only after a successful publish; leaving
                // through close sets no result here.
                setResult(1992);
                finish();
            }

            @Override
            public void onError(String code) {
                // On error the dialog closes and send is re-enabled, but the screen stays open
                // with the input intact for another try.
                progressDialog.dismiss();
                tvRentingSend.setClickable(true);
            }
        });
    }

    @Override
    public void onBackPressed() {
        close();
    }
}
