/*
 * Shows a four-column grid of services for one section of the user's community, fetched from the
 * enterprise service and refreshed by pull-down. init reads the title and section from the
 * launching intent, builds the adapter over serverBeanList and starts a refresh. onRefresh waits
 * briefly, shows the spinner and calls getServerList, whose callback refills the list and toggles
 * the empty view. The adapter and callbacks share that one list object, so it is changed in place
 * and never reassigned.
 */
package com.belvabex.happinesscommunity.activity.serve;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.activity.home.ServiceGo;
import com.belvabex.happinesscommunity.entity.ServerBean;
import com.belvabex.happinesscommunity.entity.resp.ServerListResp;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.EnterpriseService;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.DelayUtils;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.library.commonAdapter.RecycleCommonAdapter;
import com.belvabex.library.commonAdapter.RecycleCommonViewHolder;
import com.belvabex.library.listener.OnRecycleItemClickListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ServerListPageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Intent extra keys: callers put the page title and the section id under these before starting
     * this activity.
     */
    public static final String TITLE = "TITLE";

    public static final String Section = "Section";

    private String title;

    private String section;

    @Bind(R.id.rcv_server)
    RecyclerView rcvServer;

    @Bind(R.id.empty_view)
    LoadView emptyView;

    @Bind(R.id.srf_server_page)
    SwipeRefreshLayout srfServerPage;

    private RecycleCommonAdapter<ServerBean> serverAdapter;

    /**
     * Created once in init and handed to the adapter. Later loads clear and refill this same
     * object, because assigning a new list would leave the adapter showing the old one.
     */
    List<ServerBean> serverBeanList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_server_list_page;
    }

    @Override
    protected void init() {
        title = getIntent().getStringExtra(TITLE);
        section = getIntent().getStringExtra(Section);
        StyleUtil.titleBackKey(this, StringUtils.newString(title));
        serverBeanList = new ArrayList<>();
        rcvServer.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Each cell shows the service icon and custom name, and tapping it opens that service's
        // product page through ServiceGo.
        serverAdapter = new RecycleCommonAdapter<ServerBean>(getContext(), serverBeanList, R.layout.server_item) {
            @Override
            public void convert(RecycleCommonViewHolder helper, ServerBean item, int position) {
                helper.setSimpleDraweeView(R.id.sdv_icon_image_item, item.getIconUrl())
                        .setText(R.id.tv_icon_name_item, item.getCustomName())
                        .setOnItemClickListener(new OnRecycleItemClickListener() {
                            @Override
                            public void itemClick() {
                                ServiceGo.gotoProductPage(ServerListPageActivity.this, item);
                            }
                        });
            }
        };
        rcvServer.setAdapter(serverAdapter);
        srfServerPage.setOnRefreshListener(this);
        // Starts the first load so the grid fills without a manual pull.
        onRefresh();
    }

    private void getServerList() {
        enqueue(createCallService(EnterpriseService.class).getServerList(SePref.getCommunityId(),section),
                new RetrofitCallbackListener<ServerListResp>() {
                    @Override
                    public void onSuccess(Call<ServerListResp> call, ServerListResp result) {
                        srfServerPage.setRefreshing(false);
                        // A null result keeps the current items. Otherwise the previous items are
                        // dropped and replaced wholesale, so a refresh never duplicates entries.
                        if (result != null) {
                            serverBeanList.clear();
                            serverBeanList.addAll(result.getData());
                            serverAdapter.notifyDataSetChanged();
                        }

                        // The placeholder shows only when the list ends up empty, whether the
                        // response itself was empty or no earlier load ever filled it.
                        if (!CollectionUtils.hasData(serverBeanList)) {
                            emptyView.loadCompleteNoData(R.mipmap.holder_no_common, "暂无服务");
                        } else {
                            emptyView.loadComplete();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        srfServerPage.setRefreshing(false);
                        if (!CollectionUtils.hasData(serverBeanList)) {
                            emptyView.loadCompleteNoData(R.mipmap.holder_no_common, "暂无服务");
                        } else {
                            emptyView.loadComplete();
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Both the first load from init and every pull go through this 100 ms delay before the
        // spinner is set and the request is sent.
        DelayUtils.doAfterDelay(100, new DelayUtils.DelayDoListener() {
            @Override
            public void doAction() {
                srfServerPage.setRefreshing(true);
                getServerList();
            }
        });
    }
}
