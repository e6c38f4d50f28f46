/*
 * Shows the user's recommendation records as a paged list with pull-to-refresh and load-more. init
 * wires the adapter and both listeners, then starts the first refresh. loadData asks for page 1 on
 * refresh, or for the page after curPage on load-more, and its callback writes the returned page
 * into the adapter. curPage is shared between requests and is taken from the server's page info
 * rather than counted locally. A page holding exactly PAGE_SIZE rows is the only signal that more
 * rows may follow.
 */
package com.belvabex.happinesscommunity.activity.mine.interaction;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hangzhou.jin.customview.JRecyclerView;
import com.hangzhou.jin.customview.RecycleViewDivider;
import com.belvabex.happinesscommunity.BaseFragment;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.adapter.RecommendAdapter;
import com.belvabex.happinesscommunity.entity.resp.MyRecommendResp;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.MineService;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.ToastUtil;

import java.util.List;

import retrofit2.Call;

public class RecommendFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private JRecyclerView jRecyclerView;
    private RecommendAdapter mAdapter;
    /**
     * Holds only the rows of the latest successful response, not everything shown; onError checks
     * it to choose between the empty placeholder and a normal finish.
     */
    private List<MyRecommendResp.DataBean.ResultListBean> mList;
    /**
     * Last page number reported by the server; load-more requests curPage + 1. It starts at 1 and
     * is overwritten only when a response carries pageInfo.
     */
    private int curPage = 1;
    private MyRecommendResp recommendResp;
    /**
     * Rows per request. A page of exactly 20 rows keeps load-more open, while 19 rows closes it.
     */
    private static final int PAGE_SIZE = 20;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recommend_list_fragment, container, false);
        // init uses jRecyclerView at once, so the view must be found before init runs; the layout
        // must hold a JRecyclerView with id recycler_view.
        jRecyclerView = (JRecyclerView) view.findViewById(R.id.recycler_view);
        init();
        return view;
    }

    private void init() {
        jRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // convert maps each row's orderStatus to a badge drawable and a label. Values other than
        // 0, 1 or 2 keep the gray drawable and an empty label.
        mAdapter = new RecommendAdapter(mList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, MyRecommendResp.DataBean.ResultListBean item) {
                int drawable = R.drawable.circle_btn_gray;
                String orderStatus = "";
                switch (item.orderStatus) {
                    case 0:
                        drawable = R.drawable.circle_btn_green;
                        orderStatus = "已推荐";
                        break;
                    case 1:
                        drawable = R.drawable.circle_btn_blue;
                        orderStatus = "已支付";
                        break;
                    case 2:
                        drawable = R.drawable.circle_btn_red;
                        orderStatus = "不匹配";
                        break;
                }

                // The reward is shown with a currency suffix appended, so a reward of 50 appears
                // as 50元.
                baseViewHolder.setText(R.id.tx_name, item.userName)
                        .setText(R.id.tx_state, orderStatus)
                        .setText(R.id.tx_pay_money, item.reward + "元")
                        .setText(R.id.tx_company, item.enterpriseName)
                        .setImageDrawable(R.id.iv_state, getResources().getDrawable(drawable));
            }
        };

        jRecyclerView.setAdapter(mAdapter);
        jRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.base_background)));
        // Turns on load-more with PAGE_SIZE as the page size used for the adapter's paging.
        mAdapter.openLoadMore(PAGE_SIZE, true);
        mAdapter.setLoadingView(getLoadMoreBootView(mContext));
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(false);
            }
        });
        // A pull to refresh always reloads from page 1 rather than from curPage.
        jRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });
        jRecyclerView.getParentView().setBackgroundResource(R.color.base_background);
        // Shows the loading state before the first request; loadComplete or loadCompleteNoData in
        // the callbacks ends it.
        jRecyclerView.loading();
        loadData(true);
    }

    private void loadData(final boolean isRefresh) {
        // Refresh requests page 1, while load-more requests the page after the last one reported.
        // For example, with curPage 3, load-more asks for page 4.
        enqueue(createCallService(MineService.class).MyRecommendInteraction(isRefresh ? 1 : curPage + 1, PAGE_SIZE), new RetrofitCallbackListener<MyRecommendResp>() {
            @Override
            public void onSuccess(Call<MyRecommendResp> call, MyRecommendResp result) {
                // Both indicators are cleared before the response is checked, so they stop even
                // when the response is rejected below.
                jRecyclerView.loadComplete();
                jRecyclerView.setRefreshing(false);
                recommendResp = result;
                // A null body or null data is treated as a network error. Any status other than
                // "0" shows the server's message, and the list is left as it was.
                if (recommendResp == null || recommendResp.data == null) {
                    showNetErrorToast();
                    return;
                } else if (!recommendResp.getStatus().equals("0")) {
                    ToastUtil.show(recommendResp.getMsg());
                    return;
                }
                mList = recommendResp.data.resultList;
                // Without pageInfo, curPage keeps its previous value.
                if (recommendResp.data.pageInfo != null) {
                    curPage = recommendResp.data.pageInfo.curPage;
                }
                if (mList != null) {
                    // Refresh replaces the whole list and shows the no-content placeholder for an
                    // empty page, while load-more appends the page. In both cases a page shorter
                    // than PAGE_SIZE ends further loading.
                    if (isRefresh) {
                        mAdapter.setNewData(mList);
                        mAdapter.notifyDataChangedAfterLoadMore(mList.size() == PAGE_SIZE);
                        if (mList.size() == 0) {
                            jRecyclerView.loadCompleteNoData(R.mipmap.holder_no_common, R.string.no_content);
                        }
                    } else {
                        mAdapter.notifyDataChangedAfterLoadMore(mList, mList.size() == PAGE_SIZE);
                    }
                }
            }

            @Override
            public void onError(String msg) {
                showNetErrorToast();
                // The placeholder appears only when the last successful response held no rows.
                // Otherwise loading just finishes, so the rows already on screen stay visible.
                if (!CollectionUtils.hasData(mList)) {
                    jRecyclerView.loadCompleteNoData(R.mipmap.holder_no_common, R.string.no_content);
                } else {
                    jRecyclerView.loadComplete();
                }
                jRecyclerView.setRefreshing(false);
            }
        });
    }

    /**
     * Same path as the listener set in init: reload from page 1.
     */
    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings for this fragment after the superclass cleanup.
        ButterKnife.unbind(this);
    }
}
