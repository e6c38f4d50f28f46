/*
 * Lists the products the user has collected and opens a product's detail screen on tap. init sets
 * the title, builds the adapter over cnxhEntityList, then fetches the collection with the stored
 * token. The fetch callback refills cnxhEntityList in place and the click handler reads from it by
 * position, so both rely on it being the adapter's own list. initRecycleView has to run before
 * getData because the callback uses the list and adapter it creates.
 */
package com.belvabex.happinesscommunity.activity.mine;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hangzhou.jin.customview.SpaceItemDecoration;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.activity.home.ColtResp;
import com.belvabex.happinesscommunity.activity.home.GoodDetailActivity;
import com.belvabex.happinesscommunity.entity.BaokuanEntity;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.HomeService;
import com.belvabex.happinesscommunity.utils.DensityUtil;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.library.fresco.FrescoUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 产品收藏
 */

public class ProductInActivity extends BaseActivity {

    @Bind(R.id.recycle_view)
    RecyclerView recyclerView;
    /**
     * Same list instance the adapter displays; positions from item clicks index straight into it.
     */
    private List<BaokuanEntity> cnxhEntityList;
    private BaseQuickAdapter baseQuickAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.product_in_activity;
    }

    @Override
    protected void init() {

        StyleUtil.titleBackKey(this, "产品收藏");

        initRecycleView();

        getData();
    }

    private void initRecycleView() {
        cnxhEntityList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds a 1 dp gap between rows, converted to pixels for the screen density.
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(this, 1)));
        baseQuickAdapter = new BaseQuickAdapter<BaokuanEntity>(R.layout.item_product_in, cnxhEntityList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, BaokuanEntity item) {
                baseViewHolder.setText(R.id.tx_good_name, item.getProductName());
                baseViewHolder.setText(R.id.tx_good_price, item.getPrice());
                baseViewHolder.setText(R.id.tx_time, item.getTime());
                SimpleDraweeView simpleDraweeView = baseViewHolder.getView(R.id.sdv_list_item);
                FrescoUtil.loadNetUrl(simpleDraweeView, item.getImgUrl());
            }

        };
        // The position comes from the adapter, which shows cnxhEntityList, so get(position)
        // returns the tapped entity.
        baseQuickAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getContext(), GoodDetailActivity.class);
                // The detail screen receives the product id under the extra key "id".
                intent.putExtra("id", cnxhEntityList.get(position).getId());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(baseQuickAdapter);
    }

    private void getData() {
        enqueue(createCallService(HomeService.class).collectList(SePref.getToken()), new RetrofitCallbackListener<ColtResp>() {
            @Override
            public void onSuccess(Call<ColtResp> call, ColtResp result) {
                // Clear then addAll updates the list in place; pointing the field at a new list
                // would leave the adapter showing the old one while clicks read the new one.
                cnxhEntityList.clear();
                cnxhEntityList.addAll(result.getData());
                baseQuickAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg) {
            }
        });
    }
}
