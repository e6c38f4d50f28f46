/*
 * Lets a user publish an enterprise-cooperation post made of a short label, a text body and at
 * least one photo. On start it fetches the label choices and shows them in a four-column grid, and
 * tapping one copies its name into the label field. Sending first checks the input, then uploads
 * the chosen photos, then posts the uploaded image list with the community id, the user's
 * enterprise id, the content and the label. On success the screen closes with result code 2017.
 * The cancel button and the back key share one path that asks before discarding entered data.
 */
package com.belvabex.happinesscommunity.activity.serve.enterprise;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.entity.Label;
import com.belvabex.happinesscommunity.entity.resp.LabelsResp;
import com.belvabex.happinesscommunity.listen.DialogActionListener;
import com.belvabex.happinesscommunity.listen.UploadListener;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.EnterpriseService;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.DataCacheManager;
import com.belvabex.happinesscommunity.utils.DeviceUtils;
import com.belvabex.happinesscommunity.utils.EditTextUtils;
import com.belvabex.happinesscommunity.utils.RetrofitUtils;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.widget.EditTextWithDel;
import com.belvabex.happinesscommunity.widget.PromptBuilderDialog;
import com.belvabex.library.commonAdapter.RecycleCommonAdapter;
import com.belvabex.library.commonAdapter.RecycleCommonViewHolder;
import com.belvabex.library.listener.OnRecycleItemClickListener;
import com.belvabex.library.widget.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;

import uama.hangzhou.image.photochoose.PhotoChoose;
import uama.hangzhou.image.widget.MyGridView;

/**
 * 功能: 发布企业合作
 */

public class EnterpriseCooperationPublishActivity extends BaseActivity {
    /**
     * These fields are filled by the generated view binder and are null before bind runs and after
     * unbind.
     */
    @Bind(R.id.rcv_innings_publish)
    RecyclerView mRecyclerView;
    @Bind(R.id.et_innings_publish_label)
    EditTextWithDel etInningsPublishLabel;
    @Bind(R.id.et_innings_publish_content)
    EditText etInningsPublishContent;
    @Bind(R.id.gv_innings_publish_photo)
    MyGridView mGridView;

    /**
     * Holds the photo grid and the chosen-image list that validation, upload and the discard check
     * all read; onActivityResult feeds picker results into it.
     */
    private PhotoChoose photoChoose;
    /**
     * Backing list of the label adapter; getLabels replaces its contents in place, so the adapter
     * keeps pointing at the same list.
     */
    List<Label> labelList = new ArrayList<>();
    private RecycleCommonAdapter adapter;
    /**
     * Adapter position of the highlighted label, or -1 when none is highlighted; only a tap on a
     * label changes it.
     */
    private int selectPosition;
    /**
     * The send button; publish() makes it unclickable while a post is sent.
     */
    private TextView tvSend;
    /**
     * Created on the first publish and reused afterwards, so later sends show the same dialog
     * again.
     */
    private ProgressDialog progressDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_cooperation_publish;
    }

    @Override
    protected void init() {
        setTitleVisibility(false);
        selectPosition = -1;
        tvSend = (TextView) findViewById(R.id.tv_send);
        tvSend.setTextColor(ContextCompat.getColor(mContext, R.color.font_main));
        tvSend.setBackgroundResource(R.drawable.main_theme_radius);

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter = new RecycleCommonAdapter<Label>(this, labelList, R.layout.item_enterprise_cooperation_publish) {
            @Override
            public void convert(RecycleCommonViewHolder helper, final Label item, final int position) {
                // The selected cell gets the filled background and white text, and every other
                // cell is drawn in the plain style.
                if (position == selectPosition) {
                    helper.setBackground(R.id.tx_hint, R.drawable.bg_orange_3dp);
                    helper.setTextColor(mContext, R.id.tx_hint, R.color.font_white);
                } else {
                    helper.setBackground(R.id.tx_hint, R.drawable.orange);
                    helper.setTextColor(mContext, R.id.tx_hint, R.color.emphasized_contents);
                }
                helper.setText(R.id.tx_hint, item.getName());
                helper.setOnItemClickListener(new OnRecycleItemClickListener() {
                    @Override
                    public void itemClick() {
                        // A tap fills the label field, records the position and redraws all cells,
                        // so the previously highlighted one returns to the plain style; later hand
                        // edits to the field leave the highlight unchanged.
                        setLabel(item.getName());
                        selectPosition = position;
                        notifyDataSetChanged();
                    }
                });
            }
        });

        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(mContext, (int) getResources().getDimension(R.dimen.gap_little),
                ContextCompat.getColor(mContext, R.color.white)));
        photoChoose = new PhotoChoose(this, mGridView, 9);
        // Labels are requested only after the adapter exists, because the reply calls
        // adapter.notifyDataSetChanged.
        getLabels();
    }

    private void getLabels() {
        showLoading();
        enqueue(createCallService(EnterpriseService.class).getLabels(), new RetrofitCallbackListener<LabelsResp>() {
            @Override
            public void onSuccess(Call<LabelsResp> call, LabelsResp result) {
                // misLoading ends the loading state on both outcomes. Any exception while
                // refilling the list is printed only, and the grid is hidden when the list ends up
                // empty.
                misLoading();
                try {
                    labelList.clear();
                    labelList.addAll(result.getData());
                    adapter.notifyDataSetChanged();
                    mRecyclerView.setVisibility(CollectionUtils.hasData(labelList) ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                misLoading();
                mRecyclerView.setVisibility(View.GONE);
            }
        });
    }

    private void publish() {
        // Blocks a second tap while the post is sent; a failure unblocks it.
        tvSend.setClickable(false);
        if (progressDialog == null) {
            // The last argument false makes the dialog impossible for the user to cancel, so it
            // stays until an upload or publish callback dismisses it.
            progressDialog = ProgressDialog.show(this, "", getString(R.string.submitting), true, false);
        } else {
            progressDialog.show();
        }
        // Photos are uploaded first because the post request carries the image list the upload
        // returns; the post goes out only from the upload's success callback.
        RetrofitUtils.uploadImage(this, photoChoose.getChosenImageList(), "neighbor", new UploadListener() {
            @Override
            public void success(List imageList) {
                progressDialog.dismiss();
                publishContent(imageList);
            }

            @Override
            public void failure() {
                progressDialog.dismiss();
                tvSend.setClickable(true);
            }
        });
    }

    private void publishContent(List list) {
        // Label and content are trimmed before sending; the label is whatever the field holds,
        // whether typed or picked from the grid.
        enqueue(createCallService(EnterpriseService.class).publishEnterpriseCooperation(SePref.getCommunityId(),
                DataCacheManager.getInstance().getUser().getEnterpriseId(), list,
                etInningsPublishContent.getText().toString().trim(), etInningsPublishLabel.getText().toString().trim()), new RetrofitCallbackListener() {

            @Override
            public void onSuccess(Call call, Object result) {
                progressDialog.dismiss();
                ToastUtil.show(getString(R.string.publish_success));
                // The caller receives result code 2017 only after a successful publish.
                setResult(2017);
                finish();
            }

            @Override
            public void onError(String msg) {
                progressDialog.dismiss();
                // On failure the activity stays open with its input kept, and send becomes
                // tappable again so the user can retry.
                tvSend.setClickable(true);
            }
        });
    }

    private void setLabel(String label) {
        etInningsPublishLabel.setText(label);
        // Puts the cursor after the inserted name; for example, after a four-character label the
        // caret sits at index 4.
        etInningsPublishLabel.setSelection(etInningsPublishLabel.getText().toString().length());
    }

    /**
     * Checks run in a fixed order: label, then content, then photos. Only the first failing check
     * shows its toast.
     */
    private boolean checkInputIsValid() {
        boolean isValid = false;
        // After trimming, the whole label must be 2 to 4 characters, each in the range U+4E00 to
        // U+9FA5. A two-character label in that range passes, while three Latin letters or five
        // characters fail.
        Pattern idNumPattern = Pattern.compile("[\\u4e00-\\u9fa5]{2,4}");
        Matcher idNumMatcher = idNumPattern.matcher(StringUtils.newString(etInningsPublishLabel.getText().toString().trim()));
        if (!idNumMatcher.matches()) {
            ToastUtil.show(this, R.string.tip_label_2_4_words);
        } else if (EditTextUtils.editTextIsEmpty(etInningsPublishContent)) {
            ToastUtil.show(this, R.string.tip_words_description);
        } else if (photoChoose.getChosenImageList().isEmpty()) {
            ToastUtil.show(this, R.string.select_one_image);
        } else {
            isValid = true;
        }
        return isValid;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result, whatever its request code, is handed to the photo chooser, whose
        // chosen list validation and upload then read.
        photoChoose.setImageList(requestCode, resultCode, data);
    }

    private void checkPageData() {
        // The keyboard is hidden first so it does not stay over the prompt or the previous screen.
        DeviceUtils.closeKeyBoard(this);
        // The screen finishes at once only when the label, content and photos are all empty.
        // Anything entered, even a single photo, brings up the dialog: confirm finishes the
        // screen, and cancel keeps it open.
        boolean isEmpty = EditTextUtils.editTextIsEmpty(etInningsPublishLabel) && EditTextUtils.editTextIsEmpty(etInningsPublishContent)
                && photoChoose.getChosenImageList().isEmpty();
        if (isEmpty) {
            finish();
        } else {
            new PromptBuilderDialog(this)
                    .setTitle(R.string.tips)
                    .setContent(R.string.publish_drop_tips)
                    .setPositive(R.string.confirm)
                    .setNegative(R.string.cancel)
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
            }).show();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // The back key goes through the same discard check as the cancel button instead of closing
        // directly.
        checkPageData();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                checkPageData();
                break;
            case R.id.tv_send:
                // publish runs only when validation passes, so an invalid tap leaves send
                // clickable and shows no progress dialog.
                if (checkInputIsValid()) {
                    publish();
                }
                break;
        }
    }
}
