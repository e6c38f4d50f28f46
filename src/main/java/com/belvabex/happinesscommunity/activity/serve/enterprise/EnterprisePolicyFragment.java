/*
 * Shows a pull-to-refresh, paged list of policy items for the type id passed as the fragment
 * argument. onCreateView binds the views and calls setData, which wires the adapter over dataList,
 * a spacer header, a divider and the load-more listener, then starts a refresh. onRefresh waits
 * briefly, resets curPage to 1 and calls requestData; scrolling to the end calls requestData with
 * the current page. Both paths share curPage and dataList, and the response handler decides
 * whether to replace or append. checkUiIsNull guards every delayed action and network callback,
 * because these can arrive after onDestroyView has unbound the views.
 */
package com.belvabex.happinesscommunity.activity.serve.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.BaseFragment;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.resp.PolicyItemListResp;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.EnterpriseService;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.DelayUtils;
import com.belvabex.happinesscommunity.utils.DensityUtil;
import com.belvabex.happinesscommunity.utils.StringUtils;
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
 * description: 企业政策
 */
public class EnterprisePolicyFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Bundle key under which newInstance stores the type id that onCreateView reads back into
     * typeId.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @Bind(R.id.lv_load)
    LoadView emptyView;
    @Bind(R.id.refresh)
    RefreshRecyclerView refreshRecyclerView;
    @Bind(R.id.srf)
    SwipeRefreshLayout srf;
    /**
     * Built in setData over dataList, so changes to that list are what it displays.
     */
    RecycleCommonAdapter<PolicyItemListResp.PolicyItemData.PolicyResultListBean> mAdapter;
    private TextView tvContent;
    private String mParam2;
    /**
     * Next page to request. When it is 1, the next successful response replaces the list; each
     * response that carries data advances it by one.
     */
    private int curPage;
    /**
     * Sent as the filter with every page request; it is set once in onCreateView.
     */
    private String typeId = "";

    /**
     * Shared with mAdapter and changed only in place, so the adapter and this field always refer
     * to the same list.
     */
    private List<PolicyItemListResp.PolicyItemData.PolicyResultListBean> dataList = new ArrayList<>();

    /**
     * Stores param1 in the arguments Bundle so it survives fragment recreation. onCreateView reads
     * getArguments() without a null check, so the fragment has to be created through this factory.
     */
    public static EnterprisePolicyFragment newInstance(String param1) {
        EnterprisePolicyFragment fragment = new EnterprisePolicyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View contextView = inflater.inflate(R.layout.fragment_party, container, false);
        typeId = StringUtils.newString(getArguments().getString(ARG_PARAM1));
        // Views must be bound before setData runs, because setData configures srf and
        // refreshRecyclerView right away.
        ButterKnife.bind(this, contextView);
        setData();
        return contextView;
    }

    private void setData() {
        srf.setOnRefreshListener(this);
        refreshRecyclerView.setLayoutManager(new RefreshLinearLayoutManager(mActivity));
        refreshRecyclerView.setHasFixedSize(true);
        refreshRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new RecycleCommonAdapter<PolicyItemListResp.PolicyItemData.PolicyResultListBean>(mActivity, dataList, R.layout.item_enterprise_policy) {
            @Override
            public void convert(RecycleCommonViewHolder helper, PolicyItemListResp.PolicyItemData.PolicyResultListBean item, int position) {
                setItemData(helper, item);
            }
        };


        /*********加入头布局*************/
        View headerView = new View(mContext);
        // A blank header, 8 dp tall and converted to pixels for the screen density, that spaces
        // the first row from the top.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(mContext, 8));
        headerView.setLayoutParams(params);
        mAdapter.setHeaderView(headerView);
        /********加入头布局*************/


        refreshRecyclerView.setAdapter(mAdapter);
        refreshRecyclerView.addItemDecoration(new RecyclerDivider(mContext, 1, 1, ContextCompat.getColor(getContext(), R.color.shallow_divider)));
        // Load-more requests the page in curPage without resetting it, so it continues from the
        // last page that returned data.
        refreshRecyclerView.setLoadDataListener(new RefreshRecyclerView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                requestData();
            }
        });
        // Starts the first load as page 1 with the refresh spinner shown.
        onRefresh();
    }

    private void setItemData(RecycleCommonViewHolder helper, final PolicyItemListResp.PolicyItemData.PolicyResultListBean item) {
        // readNum is turned into text by appending an empty string.
        helper.setText(R.id.tv_tittle, item.title)
                .setText(R.id.tv_time, item.createTime)
                .setText(R.id.tv_read_number, item.readNum + "");

        // Tapping a row opens the detail screen with the item's id passed under POLICY_ID.
        helper.setOnItemClickListener(new OnRecycleItemClickListener() {
            @Override
            public void itemClick() {
                Intent i = new Intent(mContext, EnterprisePolicyDetailActivity.class);
                i.putExtra("POLICY_ID", StringUtils.newString(item.id));
                qStartActivity(i);
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, and checkUiIsNull relies on that when a late action or
        // callback arrives.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        DelayUtils.doAfterDelay(100, new DelayUtils.DelayDoListener() {
            @Override
            public void doAction() {
                try {
                    // The delayed action can run after the view is destroyed, so it does nothing
                    // if any bound view is gone.
                    if (!checkUiIsNull()) {
                        srf.setRefreshing(true);
                        curPage = 1;
                        requestData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void requestData() {
        EnterpriseService service = createCallService(EnterpriseService.class);
        // Fetches page curPage of typeId, 20 items per page.
        enqueue(service.getPolicyListByPage(typeId, curPage, 20), new RetrofitCallbackListener<PolicyItemListResp>() {
            @Override
            public void onSuccess(Call<PolicyItemListResp> call, PolicyItemListResp result) {
                try {
                    if (!checkUiIsNull()) {
                        srf.setRefreshing(false);
                        // Stops both the refresh spinner and the load-more footer, because this
                        // callback serves both kinds of load.
                        refreshRecyclerView.loadMoreComplete();
                        if (result.data != null) {
                            // Clearing only when page 1 arrives keeps the old rows visible during
                            // a pull refresh. For example, after pages 1 and 2 (40 rows), a
                            // refresh sets curPage to 1, and the list becomes the 20 new rows only
                            // once the response arrives.
                            if (curPage == 1) {
                                dataList.clear();
                            }
                            // If pageInfo is missing, load-more is turned off; otherwise hasMore
                            // decides.
                            if (result.data.pageInfo == null) {
                                refreshRecyclerView.setCanLoadMore(false);
                            } else {
                                refreshRecyclerView.setCanLoadMore(result.data.pageInfo.hasMore);
                            }
                            dataList.addAll(result.data.resultList);
                            // curPage advances only when data is present. A response with null
                            // data leaves it unchanged, so the next load asks for the same page
                            // again.
                            curPage++;
                            refreshRecyclerView.notifyData();
                        }
                        // The placeholder reflects the whole list, not just this page, so an empty
                        // later page still shows the rows already loaded.
                        if (!CollectionUtils.hasData(dataList)) {
                            emptyView.loadCompleteNoData(R.mipmap.holder_no_common, R.string.no_content);
                        } else {
                            emptyView.loadComplete();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                try {
                    // On failure the current rows and page number are kept, and the empty
                    // placeholder appears only if nothing has loaded yet.
                    if (!checkUiIsNull()) {
                        srf.setRefreshing(false);
                        refreshRecyclerView.loadMoreComplete();
                        if (!CollectionUtils.hasData(dataList)) {
                            emptyView.loadCompleteNoData(R.mipmap.holder_no_common, R.string.no_content);
                        } else {
                            emptyView.loadComplete();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // true once the bound views are gone, e.g. after onDestroyView
    private boolean checkUiIsNull() {
        // A single missing view is enough to count as gone.
        return emptyView == null || srf == null || refreshRecyclerView == null;
    }
}
