/*
 * Screen showing a four-column grid of logistics service sections, with its title taken from the
 * TITLE extra. init builds the grid and adapter over serverBeanList, registers pull-to-refresh and
 * calls onRefresh. onRefresh waits 100 ms, shows the spinner and calls getServerList. That method
 * fetches the whole section list in one request, replaces serverBeanList with it, then shows
 * either the grid or a no-content placeholder. Tapping a section opens LifeIndexAfterListActivity
 * with the section's name and id, but only when UserUtils.checkIsCompetent returns true.
 */
package com.belvabex.happinesscommunity.activity.serve.enterprise;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.business.LifeIndexAfterListActivity;
import com.belvabex.happinesscommunity.entity.LogisticsBean;
import com.belvabex.happinesscommunity.entity.resp.LogisticsResp;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.EnterpriseService;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.DelayUtils;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.UserUtils;
import com.belvabex.library.commonAdapter.RecycleCommonAdapter;
import com.belvabex.library.commonAdapter.RecycleCommonViewHolder;
import com.belvabex.library.listener.OnRecycleItemClickListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class LogisticsActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener {
    private RecycleCommonAdapter<LogisticsBean> serverAdapter;
    /**
     * Intent extra key under which callers pass the screen title.
     */
    public static final String TITLE = "TITLE";
    /**
     * Created in init before the adapter, which is given this list and shows its contents after
     * notifyDataSetChanged.
     */
    List<LogisticsBean> serverBeanList;

    @Bind(R.id.rcv_server)
    RecyclerView rcvServer;
    @Bind(R.id.empty_view)
    LoadView emptyView;
    @Bind(R.id.srf_server_page)
    SwipeRefreshLayout srfServerPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_server_list_page;
    }

    @Override
    protected void init() {
        String title = getIntent().getStringExtra(TITLE);
        StyleUtil.titleBackKey(this, StringUtils.newString(title));
        serverBeanList = new ArrayList<>();

        rcvServer.setLayoutManager(new GridLayoutManager(getContext(),
                4));
        serverAdapter = new RecycleCommonAdapter<LogisticsBean>(getContext(),
                serverBeanList, R.layout.server_item) {
            @Override
            public void convert(RecycleCommonViewHolder helper,
                                final LogisticsBean item, int position) {
                helper.setSimpleDraweeView(R.id.sdv_icon_image_item,
                        item.getSectionImg())
                        .setText(R.id.tv_icon_name_item, item.getSectionName())
                        .setOnItemClickListener(new OnRecycleItemClickListener() {
                            @Override
                            public void itemClick() {
                                // When checkIsCompetent returns false, the tap does nothing here.
                                if (UserUtils.checkIsCompetent()) {
                                    Intent intent = new Intent(
                                            LogisticsActivity.this,
                                            LifeIndexAfterListActivity.class);
                                    // The section name and id go in the "name" and "id" extras for
                                    // the next screen.
                                    intent.putExtra("name",
                                            item.getSectionName());
                                    intent.putExtra("id", item.getId());
                                    qStartActivity(intent);
                                }
                            }
                        });
            }
        };
        rcvServer.setAdapter(serverAdapter);
        srfServerPage.setOnRefreshListener(this);
        onRefresh();
    }

    private void getServerList() {
        // Each call fetches the full list with a fixed code argument; there is no paging, so every
        // refresh rebuilds the list.
        enqueue(
                createCallService(EnterpriseService.class)
                        .getLogisticsList("xzhq"),
                new RetrofitCallbackListener<LogisticsResp>() {

                    @Override
                    public void onSuccess(Call<LogisticsResp> call, LogisticsResp result) {
                        // The spinner is stopped before the result is checked, so it stops even
                        // when the body is null.
                        srfServerPage.setRefreshing(false);
                        // A null result leaves the previous list on screen; a result with null
                        // data clears the list and shows the placeholder.
                        if (result != null) {
                            serverBeanList.clear();
                            if (result.getData() != null) {
                                serverBeanList.addAll(result.getData());
                            }
                            serverAdapter.notifyDataSetChanged();
                        }
                        // loadCompleteNoData takes the image and the message text to show when the
                        // list is empty.
                        if (!CollectionUtils.hasData(serverBeanList)) {
                            emptyView.loadCompleteNoData(
                                    R.mipmap.holder_no_common, "暂无相关内容");
                        } else {
                            emptyView.loadComplete();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // On error the list is left as it was; the placeholder shows only if
                        // nothing was loaded before.
                        srfServerPage.setRefreshing(false);
                        if (!CollectionUtils.hasData(serverBeanList)) {
                            emptyView.loadCompleteNoData(
                                    R.mipmap.holder_no_common, "暂无相关内容");
                        } else {
                            emptyView.loadComplete();
                        }
                    }
                });

    }

    @Override
    public void onRefresh() {
        // onRefresh serves as both the initial load from init and the pull-to-refresh callback;
        // the spinner turns on inside the delayed action, 100 ms later.
        DelayUtils.doAfterDelay(100, new DelayUtils.DelayDoListener() {

            @Override
            public void doAction() {
                srfServerPage.setRefreshing(true);
                getServerList();
            }
        });
    }
}
