/*
 * Shows the community's enterprise directory as a paged list of icon-and-name rows, and tapping a
 * row opens the external-contacts screen with that enterprise's id and name. The initial load and
 * pull-to-refresh both go through onRefresh, which starts again at page 1. Scrolling to the end
 * calls getData for the next page. The shared curPage counter ties these together: each successful
 * reply with data advances it, and a reply for any other page is dropped. A placeholder view
 * appears whenever the list is empty after a reply or an error.
 */
package com.belvabex.happinesscommunity.activity.serve.enterprise;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.entity.resp.EnterpriseDirResp;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.EnterpriseService;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.DelayUtils;
import com.belvabex.happinesscommunity.utils.DensityUtil;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;
import com.belvabex.happinesscommunity.widget.mannger.RefreshLinearLayoutManager;
import com.belvabex.library.commonAdapter.RecycleCommonAdapter;
import com.belvabex.library.commonAdapter.RecycleCommonViewHolder;
import com.belvabex.library.listener.OnRecycleItemClickListener;
import com.belvabex.library.widget.RecyclerDivider;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 功能描述:企业名录
 */

public class EnterpriseDirectoryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.srf_enterprise_directory)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.refresh_enterprise_directory)
    RefreshRecyclerView recycleEnterpriseDirectory;
    @Bind(R.id.empty_view)
    LoadView emptyView;

    /**
     * Next page to request. A refresh sets it to 1, and each accepted reply that carries data
     * raises it by one.
     */
    private int curPage;
    RecycleCommonAdapter<EnterpriseDirResp.EnterpriseDirData.EnterpriseDirDataResultListBean> mAdapter;
    /**
     * Backing list of the adapter; a page-1 reply clears it, and later pages append to it.
     */
    List<EnterpriseDirResp.EnterpriseDirData.EnterpriseDirDataResultListBean> dataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_directory;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "企业名录");
        setData();
    }

    private void setData() {
        refreshLayout.setOnRefreshListener(this);
        recycleEnterpriseDirectory.setLayoutManager(new RefreshLinearLayoutManager(this));
        recycleEnterpriseDirectory.setHasFixedSize(true);
        recycleEnterpriseDirectory.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new RecycleCommonAdapter<EnterpriseDirResp.EnterpriseDirData.EnterpriseDirDataResultListBean>(mContext, dataList, R.layout.item_enterprise_directory) {
            @Override
            public void convert(RecycleCommonViewHolder helper, final EnterpriseDirResp.EnterpriseDirData.EnterpriseDirDataResultListBean item, final int position) {
                helper.setSimpleDraweeView(R.id.iv_enterprise_icon, StringUtils.newString(item.headPicName))
                        .setText(R.id.tv_name, item.enterpriseName);
                helper.setOnItemClickListener(new OnRecycleItemClickListener() {
                    @Override
                    public void itemClick() {
                        // The id and name travel under the keys ENTERPRISE_ID and ENTERPRISE_NAME,
                        // which the contacts screen has to read with these exact strings.
                        Intent i = new Intent(mContext, EnterpriseExternalContactsActivity.class);
                        i.putExtra("ENTERPRISE_ID", StringUtils.newString(item.enterpriseId));
                        i.putExtra("ENTERPRISE_NAME", StringUtils.newString(item.enterpriseName));
                        qStartActivity(i);
                    }
                });
            }
        };
        // An empty, full-width header 8 dp tall adds a gap above the first row.
        View v = new View(mContext);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(mContext, 8.f));
        v.setLayoutParams(params);
        mAdapter.setHeaderView(v);
        recycleEnterpriseDirectory.setAdapter(mAdapter);
        recycleEnterpriseDirectory.addItemDecoration(new RecyclerDivider(mContext, 1, 1, ContextCompat.getColor(getContext(), R.color.shallow_divider)));
        // Reaching the end of the list requests the page held in curPage without resetting it, so
        // the results are appended.
        recycleEnterpriseDirectory.setLoadDataListener(new RefreshRecyclerView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                getData();
            }
        });
        // The first page loads through the same path as a pull-to-refresh, which also shows the
        // refresh spinner.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The work runs after a delay of 100 passed to DelayUtils. Inside it, the spinner is
        // turned on and curPage is reset before the request, so the reply is treated as page 1. An
        // exception here is only printed.
        DelayUtils.doAfterDelay(100, new DelayUtils.DelayDoListener() {
            @Override
            public void doAction() {
                try {
                    refreshLayout.setRefreshing(true);
                    curPage = 1;
                    getData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void getData() {
        // The page is captured at send time for the staleness check, and each request asks for 20
        // rows of it.
        final int page = curPage;
        enqueue(createCallService(EnterpriseService.class).getEnterpriseDir(
                SePref.getCommunityId(), curPage, 20), new RetrofitCallbackListener<EnterpriseDirResp>() {
            @Override
            public void onSuccess(Call<EnterpriseDirResp> call, EnterpriseDirResp result) {
                // A page asked for before a refresh reset curPage is stale: the refresh's reply
                // replaces the list.
                if (page != curPage) {
                    return;
                }
                try {
                    // Both the refresh spinner and the load-more footer are stopped on every
                    // accepted reply, whichever of them started the request.
                    refreshLayout.setRefreshing(false);
                    recycleEnterpriseDirectory.loadMoreComplete();
                    if (result.data != null) {
                        if (curPage == 1) {
                            dataList.clear();
                        }
                        // Without page info, further loading is turned off; otherwise hasMore
                        // decides whether the next scroll to the end fetches more.
                        if (result.data.pageInfo == null) {
                            recycleEnterpriseDirectory.setCanLoadMore(false);
                        } else {
                            recycleEnterpriseDirectory.setCanLoadMore(result.data.pageInfo.hasMore);
                        }
                        dataList.addAll(result.data.resultList);
                        // curPage advances only when data was present. For example, a page-1 reply
                        // moves it to 2, so the next load-more asks for page 2; a reply with null
                        // data leaves it unchanged, so the same page is asked for again.
                        curPage++;
                        recycleEnterpriseDirectory.notifyData();
                    }
                    // The placeholder shows the no-content image and text when the list is empty,
                    // and loadComplete is called on it otherwise.
                    if (!CollectionUtils.hasData(dataList)) {
                        emptyView.loadCompleteNoData(R.mipmap.holder_no_common, R.string.no_content);
                    } else {
                        emptyView.loadComplete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                // Errors skip the page check: they stop both indicators and keep the current list,
                // so the same curPage is requested on the next attempt.
                try {
                    refreshLayout.setRefreshing(false);
                    recycleEnterpriseDirectory.loadMoreComplete();
                    if (!CollectionUtils.hasData(dataList)) {
                        emptyView.loadCompleteNoData(R.mipmap.holder_no_common, R.string.no_content);
                    } else {
                        emptyView.loadComplete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
