/*
 * Shows a paged, pull-to-refresh list of a user's after-sale requests and opens a request's
 * schedule screen on tap. onRefresh resets curPage to 1 and calls requestData, and scrolling to
 * the end calls requestData again for the next page. Each successful response fills infos, the
 * list the adapter shares, then advances curPage and updates the empty-state view. The root view
 * is kept across view re-creation, so the fields are bound again each time onCreateView runs.
 */
package com.belvabex.happinesscommunity.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.BaseFragment;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.customerServer.CustomerScheduleActivity;
import com.belvabex.happinesscommunity.entity.AfterSaleLists;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.OrderService;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.DelayUtils;
import com.belvabex.happinesscommunity.utils.OrderUtils;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;
import com.belvabex.happinesscommunity.widget.mannger.RefreshLinearLayoutManager;
import com.belvabex.library.commonAdapter.RecycleCommonAdapter;
import com.belvabex.library.commonAdapter.RecycleCommonViewHolder;
import com.belvabex.library.listener.OnRecycleItemClickListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * desc：售后订单
 */
public class AfterSaleOrderFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.empty_view_my_order_list)
    LoadView emptyView;
    @Bind(R.id.rc_view)
    RefreshRecyclerView rcListView;
    @Bind(R.id.srf_order)
    SwipeRefreshLayout srfOrder;
    /**
     * Backing list shared with the adapter created in init; requestData changes it in place and
     * then calls notifyData, so the reference must stay the same.
     */
    List<AfterSaleLists.DataBean.ResultListBean> infos;

    private View rootView;
    /**
     * Tab index from the arguments, left at -1 if no arguments were supplied.
     */
    int type = -1;
    /**
     * Next page number to request: set to 1 on each refresh and raised by one after each accepted
     * response.
     */
    private int curPage;
    private String userId;

    /**
     * Arguments go through a Bundle so type and userId survive the system re-creating the
     * fragment; onCreate reads them back.
     */
    public static AfterSaleOrderFragment newInstance(int type, String userId) {
        AfterSaleOrderFragment newFragment = new AfterSaleOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("userId", userId);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (null != bundle) {
            type = bundle.getInt("type");
            userId = bundle.getString("userId");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so init (adapter, listeners, first load) runs only on the
        // first call, and later calls reuse the same list and data.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.my_order_list_new_loadmore, container, false);
            ButterKnife.bind(this, rootView);
            init();
        }
        // onDestroyView unbinds and nulls the fields, so binding again here restores them when the
        // cached view is returned a second time.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void init() {
        infos = new ArrayList<>();
        srfOrder.setOnRefreshListener(this);
        rcListView.setLayoutManager(new RefreshLinearLayoutManager(getContext()));
        rcListView.setHasFixedSize(true);
        // The adapter gets the same infos list that requestData fills, so rows appear by adding to
        // infos and then calling notifyData.
        rcListView.setAdapter(new RecycleCommonAdapter<AfterSaleLists.DataBean.ResultListBean>(mActivity.getApplicationContext(), infos, R.layout.item_after_sale) {
            @Override
            public void convert(RecycleCommonViewHolder helper, AfterSaleLists.DataBean.ResultListBean item, final int position) {
                setData(helper, item);
                helper.setOnItemClickListener(new OnRecycleItemClickListener() {
                    @Override
                    public void itemClick() {
                        // Looks the item up by position at tap time and passes its id as
                        // customerId to the schedule screen.
                        startActivity(new Intent(getActivity(), CustomerScheduleActivity.class).putExtra("customerId", infos.get(position).getId()));
                    }
                });
            }
        });
        rcListView.setLoadDataListener(new RefreshRecyclerView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                requestData();
            }
        });
        // Starts the first load, which onRefresh defers by 100 ms.
        onRefresh();
    }

    public void requestData() {
        // The page is captured when the request is sent so the callback can tell whether curPage
        // moved on while it was in flight, for example because a refresh reset it to 1.
        final int page = curPage;
        // Asks for 20 rows per page; the last argument is always null here.
        enqueue(createCallService(OrderService.class).getAfterSaleList(userId, page, 20, null), new RetrofitCallbackListener<AfterSaleLists>() {

            @Override
            public void onSuccess(Call<AfterSaleLists> call, AfterSaleLists result) {
                // Example: a load-more for page 3 is pending when a refresh resets curPage to 1;
                // the page-3 response arrives, 3 != 1, so it is ignored and the refresh's own
                // page-1 response fills the list.
                if (page != curPage) {
                    // A response for a page other than the one now expected is dropped.
                    rcListView.loadMoreComplete();
                    return;
                }
                srfOrder.setRefreshing(false);
                rcListView.loadMoreComplete();
                if (null != result && null != result.getData()) {
                    // Page 1 replaces the list instead of appending to it, which is how a refresh
                    // drops the old rows.
                    if (curPage == 1) {
                        infos.clear();
                    }
                    if (null != result.getData().getPageInfo()) {
                        // Load-more stays on only while the server reports more pages; without
                        // page info the previous setting is kept.
                        rcListView.setCanLoadMore(result.getData().getPageInfo().isHasMore());
                    }
                    if (CollectionUtils.hasData(result.getData().getResultList())) {
                        infos.addAll(result.getData().getResultList());
                    }
                    // Raised even when the page came back empty, so the next load-more asks for
                    // the page after it.
                    curPage++;
                    rcListView.notifyData();
                }
                // The empty state depends on the whole list, not on this page: after a page 1 with
                // 5 rows, an empty page 2 still shows the list.
                if (!CollectionUtils.hasData(infos)) {
                    emptyView.loadCompleteNoData(R.mipmap.holder_no_common, R.string.no_order);
                } else {
                    emptyView.loadComplete();
                }
            }

            @Override
            public void onError(String msg) {
                // curPage is left unchanged, so the next refresh or load-more requests the same
                // page again.
                srfOrder.setRefreshing(false);
                rcListView.loadMoreComplete();
                emptyView.loadCompleteNoData(R.mipmap.holder_no_common, R.string.no_order);
            }
        });
    }

    private void setData(RecycleCommonViewHolder helper, AfterSaleLists.DataBean.ResultListBean info) {
        helper.setText(R.id.order_submit_time, info.getIntime());
        helper.setText(R.id.tv_order_no, info.getOrderSerialNumber());
        helper.setText(R.id.tv_apply_number, info.getSerialNumber());
        helper.setText(R.id.tv_state, OrderUtils.getAfterSaleBtnText(info.getStage()));
        // Type 1 rows show the service name and every other type shows the product text; both
        // layouts are set each time because a recycled view keeps the previous row's visibility.
        if (info.getType() == 1) {
            helper.getView(R.id.layout_products).setVisibility(View.GONE);
            helper.getView(R.id.layout_service).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_service_name, info.getSubName());
        } else {
            helper.getView(R.id.layout_products).setVisibility(View.VISIBLE);
            helper.getView(R.id.layout_service).setVisibility(View.GONE);
            helper.setText(R.id.tv_products, info.getProductList());
        }
    }

    @Override
    public void onRefresh() {
        // Runs after a 100 ms delay, by which time the fragment may be detached or unbound, so the
        // guard skips the load rather than touch a null view.
        DelayUtils.doAfterDelay(100, new DelayUtils.DelayDoListener() {
            @Override
            public void doAction() {
                if (getActivity() == null || srfOrder == null) {
                    return;
                }
                srfOrder.setRefreshing(true);
                curPage = 1;
                requestData();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views but keeps rootView, which onCreateView reuses.
        ButterKnife.unbind(this);
    }
}
