/*
 * Shows the tracking history of one shipment. init reads the id, code and orderId extras, attaches
 * an adapter over an empty list, and then asks the order service for the shipment's details. When
 * the reply arrives, its steps are appended to that same list and the adapter redraws. The waybill
 * number and carrier name then fill the two header text views.
 */
package com.belvabex.happinesscommunity.activity.customerServer;

import android.widget.TextView;

import butterknife.Bind;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.LogisticsInfo;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.OrderService;
import com.belvabex.happinesscommunity.utils.DensityUtil;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ViewUtils;
import com.belvabex.library.commonAdapter.ListCommonAdapter;
import com.belvabex.library.commonAdapter.ListCommonViewHolder;
import com.belvabex.library.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class DeliveryDetailActivity extends BaseActivity {
    @Bind(R.id.tv_delivery_name)
    TextView tvDeliveryName;
    @Bind(R.id.tv_delivery_no)
    TextView tvDeliveryNo;
    @Bind(R.id.listview)
    MyListView listview;

    private ListCommonAdapter adapter;
    /**
     * Backing list shared with the adapter. It is filled in place, so the adapter keeps reading
     * this same instance.
     */
    private List<LogisticsInfo.DataBean.ExpListBean> infos;
    /**
     * The empty defaults are overwritten in init, and a field becomes null there if its extra was
     * not passed.
     */
    private String id = "";
    private String code = "";
    private String orderId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.layout_delivery_detail;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "物流信息");
        id = getIntent().getStringExtra("id");
        code = getIntent().getStringExtra("code");
        orderId = getIntent().getStringExtra("orderId");
        infos = new ArrayList<>();
        // The adapter is created once here over infos, which is still empty, so rows appear only
        // after onSuccess adds to it.
        listview.setAdapter(adapter = new ListCommonAdapter<LogisticsInfo.DataBean.ExpListBean>(mContext, infos, R.layout.item_delivery_infomation) {
            @Override
            public void convert(ListCommonViewHolder helper, LogisticsInfo.DataBean.ExpListBean item, int position) {
                helper.setText(R.id.tv_operator, item.getContent());
                helper.setText(R.id.tv_deal_time, item.getTime());
                // Row 0 gets the theme color, the stage marker and a 15dp square icon, and every
                // other row gets the common font color, the hint marker and a 10dp icon. Both
                // branches set all three, so a reused row view never keeps the other row's style.
                if (position == 0) {
                    helper.setTextColor(mContext, R.id.tv_operator, R.color.main_theme);
                    helper.setImageBackground(R.id.iv_form_status, R.drawable.ems_status_stage);
                    ViewUtils.setLinearLayoutWH(helper.getView(R.id.iv_form_status), DensityUtil.dp2px(DeliveryDetailActivity.this, 15), DensityUtil.dp2px(DeliveryDetailActivity.this, 15));
                } else {
                    helper.setTextColor(mContext, R.id.tv_operator, R.color.common_font_color);
                    helper.setImageBackground(R.id.iv_form_status, R.drawable.ems_status_stage_hint);
                    ViewUtils.setLinearLayoutWH(helper.getView(R.id.iv_form_status), DensityUtil.dp2px(DeliveryDetailActivity.this, 10), DensityUtil.dp2px(DeliveryDetailActivity.this, 10));

                }

            }
        });
        getLogisticsList();
    }

    private void getLogisticsList() {
        // queryEmsDetail takes code first, then id, then orderId, which is a different order from
        // the fields above.
        enqueue(createCallService(OrderService.class).queryEmsDetail(code, id, orderId), new RetrofitCallbackListener<LogisticsInfo>() {
            @Override
            public void onSuccess(Call<LogisticsInfo> call, LogisticsInfo result) {
                // Appends to the list the adapter already holds, and notifyDataSetChanged then
                // redraws the rows from it.
                infos.addAll(result.getData().getExpList());
                adapter.notifyDataSetChanged();
                tvDeliveryNo.setText("运单编号："  + result.getData().getExpNo());
                tvDeliveryName.setText("物流公司："  + result.getData().getExpCompany());
            }

            // On failure nothing changes: the list stays empty and the two header texts keep
            // whatever the layout gave them.
            @Override
            public void onError(String msg) {

            }
        });

    }

}
