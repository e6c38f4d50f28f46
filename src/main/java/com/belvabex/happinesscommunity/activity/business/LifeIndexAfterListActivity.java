/*
 * Shows one second-level life category: the title comes from the intent's "name" extra, and the
 * content is loaded with the intent's "id" extra. The content is a merchant list, a two-column
 * grid of hot products and a two-column grid of new products, all inside one ScrollView. A contact
 * phone number is also shown and dialed when tapped. Each successful load replaces the lists and
 * the phone number, and recomputes the empty-state view. Pull-to-refresh repeats the same load.
 */
package com.belvabex.happinesscommunity.activity.business;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hangzhou.jin.customview.SpaceItemDecoration;
import com.hangzhou.jin.customview.TailsTextView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.home.ServiceGo;
import com.belvabex.happinesscommunity.adapter.LifeIndexAfter1Adapter;
import com.belvabex.happinesscommunity.adapter.LifeIndexAfter2Adapter;
import com.belvabex.happinesscommunity.entity.FeaturedProductBean;
import com.belvabex.happinesscommunity.entity.ServerBean;
import com.belvabex.happinesscommunity.entity.resp.LifeIndexListResp;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.LifeService;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.permission.PhoneUtils;
import com.belvabex.happinesscommunity.widget.decoration.SpaceItemGridLayoutDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class LifeIndexAfterListActivity extends BaseActivity {

    @Bind(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @Bind(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @Bind(R.id.recyclerView3)
    RecyclerView recyclerView3;
    @Bind(R.id.content_view)
    ScrollView contentView;
    @Bind(R.id.none_data)
    RelativeLayout noneDataView;

    @Bind(R.id.new_layout)
    LinearLayout newLayout;
    @Bind(R.id.hot_layout)
    LinearLayout hotLayout;

    @Bind(R.id.phone)
    TailsTextView phone;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * This is the merchant list that ItemClickListener reads by position. It is swapped together
     * with the merchant adapter's data, so a tapped position matches the item on screen.
     */
    List<ServerBean> list1;

    /**
     * This stays empty until a load returns a number; tapping the phone view dials whatever value
     * is stored at that moment.
     */
    private String phoneNum = "";

    @Override
    protected int getLayoutId() {
        return R.layout.life_index_after_list;
    }

    private LifeIndexAfter1Adapter mAdapter1;
    private LifeIndexAfter2Adapter mAdapter2,mAdapter3;

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, getIntent().getStringExtra("name"));

        // Vertical scrolling is turned off in all three lists so that only the outer ScrollView
        // scrolls, moving the three sections together.
        recyclerView1.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // One spacing value is used for the linear list and both grids.
        int space = getResources().getDimensionPixelSize(R.dimen.margin_size_smallest);
        recyclerView1.addItemDecoration(new SpaceItemDecoration(space));
        mAdapter1 = new LifeIndexAfter1Adapter(null);
        recyclerView1.setAdapter(mAdapter1);
        // Starts empty, matching the empty merchant adapter, until a load returns a merchant list.
        list1 = new ArrayList<>();
        mAdapter1.setOnRecyclerViewItemClickListener(new ItemClickListener());


        recyclerView2.setLayoutManager(new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView2.addItemDecoration(new SpaceItemGridLayoutDecoration(space));
        mAdapter2 = new LifeIndexAfter2Adapter(null);
        recyclerView2.setAdapter(mAdapter2);
        // This first listener opens the onsite-service screen. A load that returns a hot-product
        // list replaces it with a product-detail listener.
        mAdapter2.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                qStartActivity(new Intent(mContext, OnsiteServiceActivity.class));
            }
        });

        recyclerView3.setLayoutManager(new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView3.addItemDecoration(new SpaceItemGridLayoutDecoration(space));
        // The new-product grid has no click listener until a load returns its list.
        mAdapter3 = new LifeIndexAfter2Adapter(null);
        recyclerView3.setAdapter(mAdapter3);

        // The first load runs before the refresh listener is attached, so it does not show the
        // refresh spinner.
        loadData();

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    private void loadData() {
        enqueue(createCallService(LifeService.class).lifeSecond(getIntent().getStringExtra("id")),new RetrofitCallbackListener<LifeIndexListResp>() {
            @Override
            public void onSuccess(Call<LifeIndexListResp> call, LifeIndexListResp result) {
                // The spinner is stopped in both onSuccess and onError, so a refresh never stays
                // spinning after a response.
                swipeLayout.setRefreshing(false);
                LifeIndexListResp.DataBean bean = result.getData();
                // When data is null, nothing changes: the lists, the phone text and the
                // empty-state visibility all keep their previous state.
                if (bean != null) {
                    phoneNum=bean.getTel();
                    phone.setText(phoneNum);
                    List<ServerBean> merchantList = bean.getMerchantList();
                    // A null merchant list keeps the previous list1. An empty list replaces it,
                    // which clears the merchant section.
                    if (merchantList != null) {
                        list1 = merchantList;
                        mAdapter1.setNewData(list1);
                    }
                    List<FeaturedProductBean> list2 =  bean.getHotproductList();;
                    if (list2 != null) {
                        mAdapter2.setNewData(list2);
                        // Each section header is hidden when its list has zero items, and shown
                        // otherwise.
                        hotLayout.setVisibility(list2.size()==0?View.GONE:View.VISIBLE);
                        // A new listener is made for each load and holds this exact list, so click
                        // positions index the data the adapter was just given.
                        mAdapter2.setOnRecyclerViewItemClickListener(new ItemClickToProductDetailListener(list2));
                    }
                    List<FeaturedProductBean> list3 = bean.getNewproductList();
                    if (list3 != null) {
                        mAdapter3.setNewData(list3);
                        newLayout.setVisibility(list3.size()==0?View.GONE:View.VISIBLE);
                        mAdapter3.setOnRecyclerViewItemClickListener(new ItemClickToProductDetailListener(list3));
                    }
                    // Worked example: 0 merchants, a null hot list and 3 new products gives false,
                    // true and false, so the empty view is hidden. If the merchant list came back
                    // null, list1 is the previous load's list.
                    if(isFalse(list1)&&isFalse(list2)&&isFalse(list3)){
                        noneDataView.setVisibility(View.VISIBLE);
                    }else{
                        noneDataView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(String msg) {
                swipeLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Opens product detail for the item at adapter position i, passing its productId under
     * "productId". The list must be the same one that backs the adapter.
     */
    class ItemClickToProductDetailListener implements BaseQuickAdapter.OnRecyclerViewItemClickListener {
        private List<FeaturedProductBean> list;

        public ItemClickToProductDetailListener(List<FeaturedProductBean> list) {
            this.list = list;
        }

        @Override
        public void onItemClick(View view, int i) {
            Intent intent = new Intent(mContext, ProductDetail.class);
            intent.putExtra("productId", list.get(i).getProductId());
            qStartActivity(intent);
        }
    }

    /**
     * This reads list1 at click time, so it always uses the merchant list from the latest
     * successful load.
     */
    class ItemClickListener implements BaseQuickAdapter.OnRecyclerViewItemClickListener {

        @Override
        public void onItemClick(View view, int i) {
            ServiceGo.gotoProductPage(mContext,list1.get(i));
        }
    }

    /**
     * This is true for null or empty, so a section that was not returned counts the same as an
     * empty one.
     */
    private boolean isFalse(List list) {
        return list == null || list.size() == 0;
    }

    @OnClick(R.id.phone)
    public void onClick() {
        // Only the stored number is passed. The first argument is left empty and the final flag is
        // set to true.
        new PhoneUtils(this).makeCall("", phoneNum, true);
    }
}
