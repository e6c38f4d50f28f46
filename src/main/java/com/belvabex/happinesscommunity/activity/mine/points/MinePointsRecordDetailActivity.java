/*
 * Shows one points-redemption order. It reads the order id from the launching Intent, requests
 * that order's detail through MineService, and fills the bound views from the response. A loading
 * indicator is shown before the request and dismissed in both the success and the error callback.
 * On success the order status decides how much of the bottom section appears: status 2 reveals the
 * accept time, status 3 also reveals the finish section with its processing time, and any other
 * status hides the bottom section. An error only shows its message as a toast.
 */
package com.belvabex.happinesscommunity.activity.mine.points;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.PointOrderDetail;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.MineService;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;

import retrofit2.Call;

/**
 * 我的 我的积分 积分兑换记录 积分详情
 */
public class MinePointsRecordDetailActivity extends BaseActivity {

    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.status)
    TextView status;
    @Bind(R.id.product_name)
    TextView productName;
    @Bind(R.id.product_detail)
    TextView productDetail;
    @Bind(R.id.product_detail2)
    TextView productDetail2;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.total_points)
    TextView totalPoints;
    @Bind(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @Bind(R.id.finish_layout)
    LinearLayout finishLayout;
    @Bind(R.id.tv_accept_time)
    TextView getTime;
    @Bind(R.id.tv_deal_time)
    TextView dealTime;
    @Bind(R.id.tv_text)
    TextView tvText;

    /**
     * Lets the anonymous callback pass the activity to StyleUtil, because inside the listener this
     * refers to the listener.
     */
    private Activity activity;

    /**
     * Order id taken from the "id" Intent extra. It is null if the caller put none, and it is
     * passed to orderDetail as it is.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        // This layout must contain all fourteen ids bound above, or binding fails.
        return R.layout.mine_points_record_detail;
    }

    @Override
    protected void init() {
        this.activity = this;
        id = getIntent().getStringExtra("id");
        showLoading();

        // Both callbacks call misLoading, so the indicator from showLoading is dismissed whether
        // the request succeeds or fails.
        enqueue(createCallService(MineService.class).orderDetail(id),
                new RetrofitCallbackListener<PointOrderDetail>() {
                    @Override
                    public void onSuccess(Call<PointOrderDetail> call, PointOrderDetail pointOrderDetail) {
                        misLoading();
                        PointOrderDetail.DataBean dataBean = pointOrderDetail.getData();
                        // A response without data leaves every view at its layout default and the
                        // title unchanged.
                        if (dataBean != null) {
                            name.setText(dataBean.getContactName());
                            phone.setText(dataBean.getContactPhoneNumber());
                            // The address row is set only when non-empty, and every "&" is
                            // stripped. For example, "A&B Road" shows as "地址 : AB Road".
                            if (!TextUtils.isEmpty(dataBean.getContactAddress())) {
                                address.setText("地址 : " + dataBean.getContactAddress().replace(
                                        "&", ""));
                            }
                            status.setText(dataBean.getStatusStr());
                            time.setText(dataBean.getSubmitDateTime());
                            // Points values get the 积分 suffix. The quantity gets a leading indent
                            // and an x, so a booked number of 2 shows as "    x2".
                            totalPoints.setText(dataBean.getRequiredTotalScore() + "积分");
                            productName.setText(dataBean.getName());
                            productDetail.setText(dataBean.getRequiredScore() + "积分");
                            productDetail2.setText("    x" + dataBean.getBookedNumber());
                            //标题显示订单号
                            StyleUtil.titleBackKey(activity, dataBean.getOrderCode());

                            tvText.setText(dataBean.getFeedback());
                            // Statuses other than 2 and 3, including 0 and 1, fall to the default
                            // branch and hide the bottom section.
                            switch (dataBean.getOrderStatus()) {
                                case 2://已受理
                                    bottomLayout.setVisibility(View.VISIBLE);
                                    finishLayout.setVisibility(View.GONE);
                                    // An accepted order shows only the accept time, and the finish
                                    // section with the processing time stays hidden.
                                    getTime.setText(dataBean.getAcceptDateTime());
                                    break;
                                case 3://已完成
                                    bottomLayout.setVisibility(View.VISIBLE);
                                    finishLayout.setVisibility(View.VISIBLE);
                                    getTime.setText(dataBean.getAcceptDateTime());
                                    dealTime.setText(dataBean.getProcessDateTime());
                                    break;
                                default:
                                    bottomLayout.setVisibility(View.GONE);
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        misLoading();
                        ToastUtil.show(msg);
                    }
                });

    }
}
