/*
 * Shows a vertical list inside a swipe-to-refresh container, and tapping any row opens
 * PersonalRentingDetailActivity. getLayoutId supplies the layout for BaseActivity. The init
 * override sets the title, fills a ten-item list, configures the RefreshRecyclerView with a layout
 * manager, animator, adapter and divider, and registers the listeners. The activity itself is the
 * refresh listener for srf.
 */
package com.belvabex.happinesscommunity.activity.social.funnytime;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.serve.PersonalRentingDetailActivity;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;
import com.belvabex.happinesscommunity.widget.mannger.RefreshLinearLayoutManager;
import com.belvabex.library.commonAdapter.RecycleCommonAdapter;
import com.belvabex.library.commonAdapter.RecycleCommonViewHolder;
import com.belvabex.library.listener.OnRecycleItemClickListener;
import com.belvabex.library.widget.RecyclerDivider;

import java.util.ArrayList;
import java.util.List;

public class PreviousFunnyTimeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.lv_load)
    LoadView lvLoad;
    @Bind(R.id.refresh)
    RefreshRecyclerView refreshRecyclerView;
    @Bind(R.id.srf)
    SwipeRefreshLayout srf;
    @Bind(R.id.all_layout)
    FrameLayout allLayout;

    /**
     * Handed to mAdapter when it is built, and each element becomes one row.
     */
    List<BaseEntity> beanList;
    RecycleCommonAdapter<BaseEntity> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_previous_funny_time;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "往期");
        beanList = new ArrayList<>();
        // Adds ten new BaseEntity objects, which gives ten rows; convert never reads the item, so
        // the rows carry no per-item data.
        for (int i = 0; i < 10; i++) {
            beanList.add(new BaseEntity());
        }
        // A swipe on srf calls onRefresh on this activity.
        srf.setOnRefreshListener(this);
        // setHasFixedSize tells RecyclerView its own size does not change with adapter contents.
        // DefaultItemAnimator animates row insertions and removals.
        refreshRecyclerView.setLayoutManager(new RefreshLinearLayoutManager(mContext));
        refreshRecyclerView.setHasFixedSize(true);
        refreshRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new RecycleCommonAdapter<BaseEntity>(mContext, beanList, R.layout.item_previous_funny_time) {
            @Override
            public void convert(RecycleCommonViewHolder helper, BaseEntity item, int position) {
                helper.setOnItemClickListener(new OnRecycleItemClickListener() {
                    @Override
                    public void itemClick() {
                        qStartActivity(PersonalRentingDetailActivity.class);
                    }
                });
            }
        };
        refreshRecyclerView.setAdapter(mAdapter);
        // Draws a divider between rows in the shallow_divider color.
        refreshRecyclerView.addItemDecoration(new RecyclerDivider(mContext, 1, 1, ContextCompat.getColor(getContext(), R.color.shallow_divider)));
        refreshRecyclerView.setLoadDataListener(new RefreshRecyclerView.LoadDataListener() {
            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    public void onRefresh() {

    }
}
