/*
 * Shows one after-sale application fetched from the server, using the id passed in the launching
 * intent, and lets the user cancel it or add a return shipment. init reads the id and starts the
 * request. The success callback stores the response in formBean, and setData fills the views from
 * it, choosing sections by the record's type and stage. The cancel button asks for confirmation
 * and, on success, finishes with result 2. The shipment button opens AddEmsActivity with request
 * 1991, whose result 2 triggers a re-fetch and makes close report result 2 as well.
 */
package com.belvabex.happinesscommunity.activity.customerServer;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.ApplyFormBean;
import com.belvabex.happinesscommunity.entity.resp.SimpleResp;
import com.belvabex.happinesscommunity.listen.DialogActionListener;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.OrderService;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.DensityUtil;
import com.belvabex.happinesscommunity.utils.DeviceUtils;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.utils.ViewUtils;
import com.belvabex.happinesscommunity.widget.PromptBuilderDialog;
import com.belvabex.library.commonAdapter.ListCommonAdapter;
import com.belvabex.library.commonAdapter.ListCommonViewHolder;
import com.belvabex.library.image.ImagePagerActivity;

import java.io.Serializable;

import retrofit2.Call;

/**
 * 售后申请单的界面
 */
public class ApplyFormActivity extends BaseActivity {

    @Bind(R.id.sdView_product_img)
    SimpleDraweeView sdViewProductImg;
    @Bind(R.id.order_item_name)
    TextView orderItemName;
    @Bind(R.id.order_item_price)
    TextView orderItemPrice;
    @Bind(R.id.order_item_count)
    TextView orderItemCount;
    @Bind(R.id.tv_wait_deal)
    TextView tvWaitDeal;
    @Bind(R.id.btn_apply_after_sale)
    Button btnApplyAfterSale;
    @Bind(R.id.gv_apply_pic)
    GridView gvApplyPic;
    @Bind(R.id.ly_reason_group)
    LinearLayout lyReasonGroup;
    @Bind(R.id.btn_apply_left)
    Button btnApplyLeft;
    @Bind(R.id.btn_apply_right)
    Button btnApplyRight;
    @Bind(R.id.apply_form_bottom)
    LinearLayout applyFormBottom;

    @Bind(R.id.tv_apply_form_time)
    TextView tvApplyFormTime;
    @Bind(R.id.tv_apply_form_id)
    TextView tvApplyFormId;
    @Bind(R.id.tv_apply_form_apply_id)
    TextView tvApplyFormApplyId;
    @Bind(R.id.tv_apply_form_reason)
    TextView tvApplyFormReason;
    @Bind(R.id.tv_apply_form_reason_detail)
    TextView tvApplyFormReasonDetail;
    @Bind(R.id.tv_ems_time_item)
    TextView tvEmsTimeItem;
    @Bind(R.id.tv_ems_content_item)
    TextView tvEmsContentItem;
    @Bind(R.id.tv_apply_form_type_name)
    TextView tvApplyFormTypeName;
    /**
     * Shown when the record's type is 1 and hidden for type 2; for any other type it keeps the
     * layout's visibility.
     */
    @Bind(R.id.lv_tv_type)
    LinearLayout lvTvType;
    @Bind(R.id.lv_apply_reason)
    LinearLayout lvApplyReason;
    @Bind(R.id.tv_line)
    TextView tvLine;
    @Bind(R.id.tv_reason_hint)
    TextView tvReasonHint;
    @Bind(R.id.tv_apply_form_reason_detail_hint)
    TextView tvApplyFormReasonDetailHint;
    @Bind(R.id.iv_arrows)
    ImageView ivArrow;
    /**
     * productGroup and emsGroup are looked up with findViewById in init rather than bound, so they
     * are null until init runs.
     */
    private View productGroup;
    private View emsGroup;
    /**
     * Side length in pixels of each image thumbnail, computed once in init.
     */
    private int wSize;
    /**
     * Last successful detail response; it stays null until the first request succeeds, which is
     * why the shipment row's click handler checks it.
     */
    private ApplyFormBean formBean;
    /**
     * Set after AddEmsActivity reports a change, so close can pass result 2 back to the caller.
     */
    private boolean isDataRefresh;
    /**
     * Application id from the customerId extra, used for the detail fetch, the cancel call and the
     * AddEmsActivity launch.
     */
    private String id;
    private ImageView back;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_form;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "申请单");
        productGroup = findViewById(R.id.in_product_group);
        emsGroup = findViewById(R.id.in_ems);
        // When the extra is absent, id is null and getFormDetail sends nothing, so the screen
        // keeps its layout defaults.
        id = getIntent().getStringExtra("customerId");
        // Fits four thumbnails per row after 85dp of margins. For example, on a 1080px-wide screen
        // where dp2px turns 85dp into 255px, integer division gives (1080 - 255) / 4 = 206px.
        wSize = (DeviceUtils.getDisplayWidth(ApplyFormActivity.this) - DensityUtil.dp2px(this, 85)) / 4;
        getFormDetail(true);
        // Clicks before the response arrives do nothing. Afterwards, empty express content shows a
        // toast instead of opening DeliveryDetailActivity.
        emsGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (formBean != null) {
                    if (StringUtils.isNull(formBean.getData().getExpressContent())) {
                        ToastUtil.showLong(ApplyFormActivity.this, getString(R.string.ems_info));
                    } else {
                        // Passes the record's own id, code and orderId, not the customerId extra
                        // this screen was opened with.
                        startActivity(new Intent(ApplyFormActivity.this, DeliveryDetailActivity.class)
                                .putExtra("id", formBean.getData().getId())
                                .putExtra("code", formBean.getData().getCode())
                                .putExtra("orderId", formBean.getData().getOrderId()));
                    }
                }
            }
        });
    }

    /**
     * Fetches the detail through OrderService and hands it to setData on success. A failed request
     * leaves formBean and the views as they were. onActivityResult calls this again to refresh
     * after a shipment is added.
     */
    private void getFormDetail(final boolean showProgress) {
        if (id != null) {
            this.enqueue(this.createCallService(OrderService.class).getApplyFormDetail(id), new RetrofitCallbackListener<ApplyFormBean>() {
                @Override
                public void onSuccess(Call<ApplyFormBean> call, ApplyFormBean result) {
                    // formBean is replaced before setData runs because setData reads only from
                    // this field.
                    formBean = result;
                    setData();
                }

                @Override
                public void onError(String msg) {
                }
            });
        }
    }

    /**
     * Asks the server to cancel this application. Only a successful response sets the result and
     * finishes, so a failed call keeps the screen open.
     */
    private void cancelCustomerApply(final boolean showProgress) {
        this.enqueue(this.createCallService(OrderService.class).cancelSaleOrder(id), new RetrofitCallbackListener<SimpleResp>() {
            @Override
            public void onSuccess(Call<SimpleResp> call, SimpleResp result) {
                // Result 2 is the same code close uses after a refresh, so the caller sees one
                // code for either kind of change made here.
                setResult(2);
                finish();
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * Builds the screen from formBean: the type chooses between the product block and the sub-type
     * row, optional fields hide their rows when empty, and the stage picks which bottom button
     * appears. Nothing happens while formBean is null.
     */
    private void setData() {
        if (formBean != null) {
            findViewById(R.id.tv_products_name).setVisibility(View.GONE);
            // Appending "" turns the type into text before comparing with "2" and "1". A type
            // other than these leaves productGroup and lvTvType as the layout declares them.
            if ((formBean.getData().getType() + "").equals("2")) {
                productGroup.setVisibility(View.VISIBLE);
                lvTvType.setVisibility(View.GONE);
                btnApplyAfterSale.setVisibility(View.GONE);
                tvReasonHint.setText("售后原因：");
                tvApplyFormReasonDetailHint.setText("售后说明：");
                sdViewProductImg.setImageURI(Uri.parse(StringUtils.newString(formBean.getData().getProduct().getPic())));
                orderItemName.setText(formBean.getData().getProduct().getProductName());
                // Price and unit are joined with no separator, e.g. price 12.5 and unit 元 show as
                // 12.5元.
                orderItemPrice.setText(formBean.getData().getProduct().getProductPrice() + formBean.getData().getProduct().getProductUnit());
                // A quantity of 3 shows as x3.
                orderItemCount.setText("x" + formBean.getData().getProduct().getProductNum());
            } else if ((formBean.getData().getType() + "").equals("1")) {
                productGroup.setVisibility(View.GONE);
                lvTvType.setVisibility(View.VISIBLE);
                tvApplyFormTypeName.setText(StringUtils.newString(formBean.getData().getSubName()));
            }
            tvApplyFormTime.setText(formBean.getData().getIntime());
            tvApplyFormId.setText(formBean.getData().getOrderSerialNumber());
            tvApplyFormApplyId.setText(formBean.getData().getSerialNumber());
            tvApplyFormReason.setText(formBean.getData().getReason());
            // An empty explanation hides both the explanation row and the tvLine divider;
            // otherwise both are shown and the text is filled in.
            if (StringUtils.isNull(formBean.getData().getExplain())) {
                lvApplyReason.setVisibility(View.GONE);
                tvLine.setVisibility(View.GONE);
            } else {
                lvApplyReason.setVisibility(View.VISIBLE);
                tvLine.setVisibility(View.VISIBLE);
                tvApplyFormReasonDetail.setText(formBean.getData().getExplain());
            }
            // setImageList reads getPics() and calls isEmpty on it, so the list must not be null.
            setImageList();
            // With no express number the shipment row is hidden. With a number but no tracking
            // content, the row shows the ems_info text with no time and no arrow, matching the
            // toast its click handler gives.
            if (StringUtils.isNull(formBean.getData().getExpressNo())) {
                emsGroup.setVisibility(View.GONE);
            } else {
                emsGroup.setVisibility(View.VISIBLE);
                if (StringUtils.isNull(formBean.getData().getExpressContent())) {
                    tvEmsTimeItem.setVisibility(View.GONE);
                    tvEmsContentItem.setText(R.string.ems_info);
                    ivArrow.setVisibility(View.GONE);
                } else {
                    ivArrow.setVisibility(View.VISIBLE);
                    tvEmsTimeItem.setVisibility(View.VISIBLE);
                    tvEmsTimeItem.setText(StringUtils.newString(formBean.getData().getExpressTime()));
                    tvEmsContentItem.setText(StringUtils.newString(formBean.getData().getExpressContent()));
                }
            }
            // Stage 1 offers only the cancel button. Stage 2 offers only the add-shipment button
            // until an express number exists. Any other stage hides the bottom bar, so stage 2
            // with an express number already set shows no buttons.
            switch (formBean.getData().getStage()) {
                case 1:
                    applyFormBottom.setVisibility(View.VISIBLE);
                    btnApplyLeft.setVisibility(View.VISIBLE);
                    btnApplyRight.setVisibility(View.GONE);
                    break;
                case 2:
                    if (StringUtils.isNull(formBean.getData().getExpressNo())) {
                        applyFormBottom.setVisibility(View.VISIBLE);
                        btnApplyLeft.setVisibility(View.GONE);
                        btnApplyRight.setVisibility(View.VISIBLE);
                    } else {
                        applyFormBottom.setVisibility(View.GONE);
                    }
                    break;
                default:
                    applyFormBottom.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Only a non-empty list shows the grid and sets a new adapter; an empty list leaves the grid
     * as it was.
     */
    private void setImageList() {
        if (!formBean.getData().getPics().isEmpty()) {
            gvApplyPic.setVisibility(View.VISIBLE);
            gvApplyPic.setAdapter(new ListCommonAdapter<String>(ApplyFormActivity.this, formBean.getData().getPics(), R.layout.only_image_item) {

                @Override
                public void convert(ListCommonViewHolder helper, String url, int position) {
                    helper.setSimpleDraweeView(R.id.sdv_only_image_item, url);
                    ViewUtils.setRelativeLayoutWH(helper.getView(R.id.sdv_only_image_item),
                            wSize, wSize);
                    helper.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Opens the pager on the full list from formBean at the position
                            // passed to this listener, so the viewer can page through every image.
                            if (CollectionUtils.hasData(formBean.getData().getPics())) {
                                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                                intent.putExtra("image_urls", (Serializable) formBean.getData().getPics());
                                intent.putExtra("image_index", position);
                                mContext.startActivity(intent);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Shared handler for both bottom buttons, reached through the binder's debounced listeners;
     * any other id does nothing.
     */
    @OnClick({R.id.btn_apply_left, R.id.btn_apply_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_apply_left:
                // Cancelling needs confirmation: only the positive action calls
                // cancelCustomerApply, and the negative one just dismisses the dialog.
                new PromptBuilderDialog(this)
                        .setTitle(R.string.tips)
                        .setContent("是否取消售后申请?")
                        .setNegative(R.string.cancel)
                        .setPositive(R.string.confirm)
                        .setActionClickListener(new DialogActionListener() {
                            @Override
                            public void confirm(DialogInterface dialog, int which) {
                                cancelCustomerApply(true);
                            }

                            @Override
                            public void cancel(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                break;
            case R.id.btn_apply_right:
                // Request code 1991 lets onActivityResult tell the return from AddEmsActivity
                // apart from other results.
                Intent intent = new Intent(ApplyFormActivity.this, AddEmsActivity.class);
                intent.putExtra("customerId", id);
                startActivityForResult(intent, 1991);
                break;
            default:
        }
    }

    /**
     * Re-fetches only when request 1991 comes back with result 2; other results leave formBean
     * untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1991 && resultCode == 2) {
            getFormDetail(true);
            // The flag is remembered so that leaving the screen later still tells the caller the
            // form changed.
            isDataRefresh = true;
        }
    }

    /**
     * Delegates to close so the refresh flag decides which result the caller receives.
     */
    @Override
    protected void doBackThing() {
        close();
    }

    /**
     * Finishes in both branches, but sets result 2 only after a shipment was added here; otherwise
     * it sets no result of its own.
     */
    private void close() {
        if (isDataRefresh) {
            setResult(2);
            finish();
        } else {
            finish();
        }
    }

}
