/*
 * Shows the handling history of one order. init reads orderId, computes a square thumbnail size,
 * attaches a row adapter to an empty list and requests the operation list. On success the rows are
 * appended and the loading view is cleared, and on error the loading view shows a no-content
 * state. Each row can show its handler's avatar, name and type, a phone button that calls that
 * handler, and a grid of photos that opens a full-screen pager at the tapped photo.
 */
package com.belvabex.happinesscommunity.activity.customerServer;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;

import com.hangzhou.jin.customview.LoadView;
import com.braberel.configs.instrumentation.InstrumentedDraweeView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.OrderDealDetailInfo;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.OrderService;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.DensityUtil;
import com.belvabex.happinesscommunity.utils.DeviceUtils;
import com.belvabex.happinesscommunity.utils.FrescoUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.Utils;
import com.belvabex.happinesscommunity.utils.permission.PhoneUtils;
import com.belvabex.library.commonAdapter.ListCommonAdapter;
import com.belvabex.library.commonAdapter.ListCommonViewHolder;
import com.belvabex.library.image.ImagePagerActivity;
import com.belvabex.library.widget.MyGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MyOrderDealDetailActivity extends BaseActivity {
    @Bind(R.id.empty_view)
    LoadView emptyView;

    /**
     * Backing list of the row adapter, filled in place by onSuccess.
     */
    List<OrderDealDetailInfo.DataBean> infos;

    ListView listview;
    ListCommonAdapter adapter;
    String orderId;
    private String phoneUser;
    private String phoneNum;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_order_deal_detail;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "处理详情");
        orderId = getIntent().getStringExtra("orderId");
        infos = new ArrayList<>();
        // Thumbnail side in pixels is the screen width minus 60dp minus three common margins,
        // split over four columns. For a 1080px screen at 3x density with a 30px margin, this
        // gives (1080 - 180 - 90) / 4 = 202 px after integer division.
        final int widths = (DeviceUtils.getDisplayWidth(mContext) - DensityUtil.dp2px(this, 60) - getResources().getDimensionPixelSize(R.dimen.common_margin) * 3) / 4;
        // listview is not a bound field, so it is looked up with findViewById instead.
        listview = (ListView) findViewById(R.id.listview);
        listview.setAdapter(adapter = new ListCommonAdapter<OrderDealDetailInfo.DataBean>(this, infos, R.layout.item_order_deal) {
            @Override
            public void convert(ListCommonViewHolder helper, final OrderDealDetailInfo.DataBean item, int position) {
                helper.setText(R.id.tv_deal_status, item.getStatus());
                helper.setText(R.id.tv_operator, item.getRemark());
                helper.setText(R.id.tv_deal_time, item.getTime());
                // Row 0 is drawn in orange with the stage marker, and other rows use the common
                // font color and hint marker. Both branches set both values, so a reused row never
                // keeps the highlight.
                if (position == 0) {
                    helper.setTextColor(mContext, R.id.tv_operator, R.color.orange);
                    helper.setImageBackground(R.id.iv_form_status, R.drawable.ems_status_stage);
                } else {
                    helper.setTextColor(mContext, R.id.tv_operator, R.color.common_font_color);
                    helper.setImageBackground(R.id.iv_form_status, R.drawable.ems_status_stage_hint);
                }
                // A row without a deal user hides the whole handler group, including avatar, name
                // and type.
                if (item.getDealUser() != null) {
                    helper.setViewVisible(R.id.rl_deal_user_group, true);
                    helper.setSimpleDraweeView(R.id.sdv_deal_user, item.getDealUser().getHeadPicName());
                    helper.setText(R.id.tv_deal_user_name, item.getDealUser().getUserName());
                    helper.setText(R.id.tv_deal_user_type, item.getDealUser().getDescr());
                } else {
                    helper.setViewVisible(R.id.rl_deal_user_group, false);
                }
                helper.getView(R.id.tv_deal_user_phone).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tapped row's number and name are kept in fields; PhoneUtils asks for
                        // CALL_PHONE and confirms before it dials.
                        phoneNum = item.getDealUser().getTelNum();
                        phoneUser = item.getDealUser().getUserName();
                        new PhoneUtils(MyOrderDealDetailActivity.this).makeCall(phoneUser, phoneNum, true);
                    }
                });
                MyGridView gv = helper.getView(R.id.gridview_imgs);

                // Null or empty pics hide the grid. Otherwise a nested adapter draws one square
                // image per URL.
                if (item.getPics() != null && item.getPics().size() > 0) {
                    gv.setVisibility(View.VISIBLE);
                    gv.setAdapter(new ListCommonAdapter<String>(mContext, item.getPics(), R.layout.item_neibour_image) {
                        @Override
                        public void convert(ListCommonViewHolder helper, String url, final int position) {
                            InstrumentedDraweeView image = helper.getView(R.id.img_layout);
                            ViewGroup.LayoutParams params = image.getLayoutParams();
                            // Width and height both take widths, so every thumbnail is the same
                            // square whatever the image size.
                            params.width = widths;
                            params.height = widths;
                            image.setLayoutParams(params);
                            FrescoUtils.loadUrl(mContext, image, url);
                            image.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Repeated fast taps are dropped, so a quick double tap opens
                                    // the pager only once.
                                    if (Utils.isFastDoubleClick()) {
                                        return;
                                    }
                                    if (!CollectionUtils.hasData(item.getPics())) {
                                        return;
                                    }
                                    Intent intent = new Intent(mContext, ImagePagerActivity.class);
                                    // The whole URL list is passed so the pager can move between
                                    // this row's photos, starting at the tapped one.
                                    intent.putExtra("image_urls", (Serializable) item.getPics());
                                    intent.putExtra("image_index", position);
                                    mContext.startActivity(intent);
                                }
                            });
                        }
                    });
                } else {
                    gv.setVisibility(View.GONE);
                }
            }
        });
        queryOperateList();
    }

    private void queryOperateList() {
        enqueue(createCallService(OrderService.class).getOperateList(orderId), new RetrofitCallbackListener<OrderDealDetailInfo>() {
            @Override
            public void onSuccess(Call<OrderDealDetailInfo> call, OrderDealDetailInfo result) {
                // loadComplete runs before the data is added, so an empty result still clears the
                // loading view rather than showing the no-content state.
                emptyView.loadComplete();
                infos.addAll(result.getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg) {

                // On failure the list stays empty and the placeholder shows the no-content image
                // with the text "暂无内容".
                emptyView.loadCompleteNoData(R.mipmap.holder_no_common, "暂无内容");
            }
        });
    }


}
