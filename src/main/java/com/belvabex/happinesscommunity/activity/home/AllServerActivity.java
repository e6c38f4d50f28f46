/*
 * Shows the community's services as two four-column icon grids, an eating section and an other
 * section, which the user can refresh with a swipe. init builds both lists, wraps each in an
 * adapter attached to its RecyclerView, registers the activity as the refresh listener and starts
 * the first load through onRefresh. onRefresh waits briefly, shows the spinner and calls
 * getServerList. The request callback refills the shared lists in place and shows or hides each
 * section's group according to whether that list came back with data.
 */
package com.belvabex.happinesscommunity.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.entity.ServerBean;
import com.belvabex.happinesscommunity.entity.resp.AllServerListResp;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.HomeService;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.DelayUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.widget.MySwipeRefreshLayout;
import com.belvabex.library.commonAdapter.RecycleCommonAdapter;
import com.belvabex.library.commonAdapter.RecycleCommonViewHolder;
import com.belvabex.library.listener.OnRecycleItemClickListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * @description:全部服务
 */

public class AllServerActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.rcv_eat)
    RecyclerView rcvEat;
    @Bind(R.id.other_group)
    RelativeLayout otherGroup;
    @Bind(R.id.eat_group)
    RelativeLayout eatGroup;
    @Bind(R.id.rcv_other)
    RecyclerView rcvOther;
    @Bind(R.id.srf_all_server)
    MySwipeRefreshLayout srfAllServer;
    /**
     * Each adapter holds a reference to its list below, so the lists are refilled in place rather
     * than replaced with new objects.
     */
    private RecycleCommonAdapter<ServerBean> eatServerAdapter;
    List<ServerBean> eatServerList;
    private RecycleCommonAdapter<ServerBean> otherServerAdapter;
    List<ServerBean> otherServerList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_server;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this,"全部服务");
        // The lists must exist before the adapters are built, because the adapters are given these
        // exact instances.
        eatServerList = new ArrayList<>();
        otherServerList = new ArrayList<>();
        rcvEat.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rcvOther.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Both adapters bind the same item layout: the icon from getIconUrl, the label from
        // getCustomName, and a click that opens the product page for that item. item is final so
        // the click listener can capture it.
        eatServerAdapter = new RecycleCommonAdapter<ServerBean>(getContext(), eatServerList, R.layout.server_item) {
            @Override
            public void convert(RecycleCommonViewHolder helper, final ServerBean item, int position) {
                helper.setSimpleDraweeView(R.id.sdv_icon_image_item, item.getIconUrl())
                        .setText(R.id.tv_icon_name_item, item.getCustomName())
                        .setOnItemClickListener(new OnRecycleItemClickListener() {
                            @Override
                            public void itemClick() {
                                ServiceGo.gotoProductPage(AllServerActivity.this, item);
                            }
                        });
            }
        };
        otherServerAdapter = new RecycleCommonAdapter<ServerBean>(getContext(), otherServerList, R.layout.server_item) {
            @Override
            public void convert(RecycleCommonViewHolder helper, final ServerBean item, int position) {
                helper.setSimpleDraweeView(R.id.sdv_icon_image_item, item.getIconUrl())
                        .setText(R.id.tv_icon_name_item, item.getCustomName())
                        .setOnItemClickListener(new OnRecycleItemClickListener() {
                            @Override
                            public void itemClick() {
                                ServiceGo.gotoProductPage(AllServerActivity.this, item);
                            }
                        });
            }
        };
        rcvEat.setAdapter(eatServerAdapter);
        rcvOther.setAdapter(otherServerAdapter);
        // The first load goes through onRefresh, so it shows the same spinner as a manual pull.
        srfAllServer.setOnRefreshListener(this);
        onRefresh();
    }

    private void getServerList() {
        // Requests both service lists for the community id stored in SePref.
        enqueue(createCallService(HomeService.class).getAllServer(SePref.getCommunityId()), new RetrofitCallbackListener<AllServerListResp>() {

            @Override
            public void onSuccess(Call<AllServerListResp> call, AllServerListResp result) {
                // The spinner stops before any checks, so it also stops when the response carries
                // no data.
                srfAllServer.setRefreshing(false);
                if (result.getData() != null) {
                    // A section with data gets its list cleared, refilled and redrawn. When
                    // hasData is false, only the group is hidden, and any earlier items stay in
                    // the list unseen.
                    if (CollectionUtils.hasData(result.getData().getEatServiceList())) {
                        eatServerList.clear();
                        eatServerList.addAll(result.getData().getEatServiceList());
                        eatServerAdapter.notifyDataSetChanged();
                        eatGroup.setVisibility(View.VISIBLE);
                    } else {
                        eatGroup.setVisibility(View.GONE);
                    }

                    if (CollectionUtils.hasData(result.getData().getOtherServiceList())) {
                        otherServerList.clear();
                        otherServerList.addAll(result.getData().getOtherServiceList());
                        otherServerAdapter.notifyDataSetChanged();
                        otherGroup.setVisibility(View.VISIBLE);
                    } else {
                        otherGroup.setVisibility(View.GONE);
                    }
                } else {
                    // With no data object, both sections are hidden.
                    eatGroup.setVisibility(View.GONE);
                    otherGroup.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String msg) {
                // On failure only the spinner stops; the lists and section visibility keep their
                // previous state.
                srfAllServer.setRefreshing(false);
            }
        });
    }

    @Override
    public void onRefresh() {
        // The spinner is turned on here rather than left to the swipe gesture, because init calls
        // onRefresh directly; the request starts only after the delay passed to DelayUtils.
        DelayUtils.doAfterDelay(100, new DelayUtils.DelayDoListener() {
            @Override
            public void doAction() {
                srfAllServer.setRefreshing(true);
                getServerList();
            }
        });
    }
}
