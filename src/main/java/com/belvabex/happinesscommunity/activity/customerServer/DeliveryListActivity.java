/*
 * Lists the shipments of an order from data passed in by the caller, with no network request of
 * its own. init takes the serialized list from the logistInfos extra and shows one row per
 * shipment. Tapping a row opens DeliveryDetailActivity with that shipment's id, code and orderId
 * so it can load the full tracking history. Rows whose content is empty show a fixed notice
 * instead and do not open.
 */
package com.belvabex.happinesscommunity.activity.customerServer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.LogisticsListInfo;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.library.commonAdapter.ListCommonAdapter;
import com.belvabex.library.commonAdapter.ListCommonViewHolder;
import com.belvabex.library.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

public class DeliveryListActivity extends BaseActivity {
    @Bind(R.id.listview)
    MyListView listview;

    /**
     * Same list the adapter reads, so click positions index it directly. The extra must hold an
     * ArrayList because of the cast in init.
     */
    List<LogisticsListInfo.DataBean.ResultListBean> logistInfos;

    @Override
    protected int getLayoutId() {
        return R.layout.common_listview;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "查看物流");
        logistInfos = (ArrayList<LogisticsListInfo.DataBean.ResultListBean>) getIntent().getSerializableExtra("logistInfos");
        listview.setAdapter(new ListCommonAdapter<LogisticsListInfo.DataBean.ResultListBean>(mContext, logistInfos, R.layout.ems_item) {
            @Override
            public void convert(ListCommonViewHolder helper, LogisticsListInfo.DataBean.ResultListBean item, int position) {
                // Null or empty content hides the time view and shows the ems_info string in place
                // of the content.
                if (TextUtils.isEmpty(item.getContent())) {
                    helper.getView(R.id.tv_ems_time_item).setVisibility(View.GONE);
                    helper.setText(R.id.tv_ems_content_item, getString(R.string.ems_info));
                } else {
                    helper.getView(R.id.tv_ems_time_item).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_ems_time_item, item.getTime());
                    helper.setText(R.id.tv_ems_content_item, item.getContent());
                }
                // The product name is shown on every row, whatever the content case.
                helper.getView(R.id.tv_products_name).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_products_name, "商品：" + item.getProductName());
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Matches the empty-content case in convert: such a shipment shows a toast instead
                // of opening the detail screen.
                if (TextUtils.isEmpty(logistInfos.get(position).getContent())) {
                    ToastUtil.show(mContext, getString(R.string.ems_info));
                    return;
                }
                // These bundle keys match the extras DeliveryDetailActivity reads in its init.
                Bundle bundle = new Bundle();
                bundle.putString("id", logistInfos.get(position).getId());
                bundle.putString("code", logistInfos.get(position).getCode());
                bundle.putString("orderId", logistInfos.get(position).getOrderId());
                qStartActivity(DeliveryDetailActivity.class, bundle);
            }
        });
    }


}
