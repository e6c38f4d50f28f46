/*
 * Shows the signed-in user's money records as a list of incoming and outgoing entries. init sets
 * the title, builds the adapter over dataList and then requests the records with the stored token.
 * The success callback refills that same list in place and tells the adapter to redraw.
 * initRecycleView must run before getData, since the callback writes to the list and adapter it
 * creates.
 */
package com.belvabex.happinesscommunity.activity.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.HomeService;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.library.fresco.FrescoUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class HuiyuanActivity extends BaseActivity {

    @Bind(R.id.tx_yajin)
    TextView txYajin;
    @Bind(R.id.recycle_yajin)
    RecyclerView recycleYajin;
    /**
     * Backing list shared with the adapter; it is assigned once in initRecycleView and afterwards
     * only its contents change, so the adapter keeps seeing it.
     */
    private List<HuiyuanBean.Data> dataList;
    private BaseQuickAdapter baseQuickAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.huiyuan_activity;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "会员中心");
        initRecycleView();
        getData();
    }

    private void initRecycleView() {
        recycleYajin.setLayoutManager(new LinearLayoutManager(this));
        dataList = new ArrayList<>();
        baseQuickAdapter = new BaseQuickAdapter<HuiyuanBean.Data>(R.layout.huiyuan_item, dataList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, HuiyuanBean.Data item) {

                SimpleDraweeView sdv_enterprise_portrait = baseViewHolder.getView(R.id.sdv_enterprise_portrait);
                FrescoUtil.loadNetUrl(sdv_enterprise_portrait, item.getOrderImgUrl());
                baseViewHolder.setText(R.id.tx_order_number, String.format("订单号：%s", item.getOrderNumber()));
                // The sign comes from isInmoney: a record with isInmoney true and money "50" shows
                // "+ 50", otherwise "- 50".
                baseViewHolder.setText(R.id.tx_order_money, String.format("%s %s", item.isInmoney() ? "+" : "-", item.getMoney()));
                baseViewHolder.setText(R.id.tx_order_date, item.getOrderTime());
                // The same flag picks the label for incoming versus outgoing money, so sign and
                // label always agree.
                baseViewHolder.setText(R.id.tx_order_get, item.isInmoney() ? "押金存入" : "押金支出");

            }
        };
        recycleYajin.setAdapter(baseQuickAdapter);
    }

    private void getData() {
        enqueue(createCallService(HomeService.class).daybook(SePref.getToken()), new RetrofitCallbackListener<HuiyuanBean>() {

            @Override
            public void onSuccess(Call<HuiyuanBean> call, HuiyuanBean result) {
                // Clearing before addAll means a repeated load replaces the rows instead of
                // appending duplicates.
                dataList.clear();
                dataList.addAll(result.getData());
                // The list changed in place, so the adapter must be told to redraw; it is not
                // notified otherwise.
                baseQuickAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg) {
            }
        });
    }


}
