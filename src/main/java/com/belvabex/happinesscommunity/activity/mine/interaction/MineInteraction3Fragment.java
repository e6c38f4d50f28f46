/*
 * Shows a paged list from myApplyInteraction, asking for 20 items per request, with
 * pull-to-refresh and load-more. The first load and every refresh call loadData(true), which
 * restarts at page 1 and replaces the adapter data. Load-more calls loadData(false), which moves
 * curPage forward and appends the new rows. A page with exactly 20 items keeps load-more on, and a
 * shorter page turns it off. Tapping a row opens the detail screen and passes that row's actUserId
 * as "refId".
 */
package com.belvabex.happinesscommunity.activity.mine.interaction;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hangzhou.jin.customview.JRecyclerView;
import com.hangzhou.jin.customview.RecycleViewDivider;
import com.belvabex.happinesscommunity.BaseFragment;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.active.ActivePartInfoActivity;
import com.belvabex.happinesscommunity.adapter.MineInteractionChild3Adapter;
import com.belvabex.happinesscommunity.entity.MyActivityList;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.MineService;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 描述：
 * <p>我的报名的活动</p>
 */
public class MineInteraction3Fragment extends BaseFragment {
    @Bind(R.id.jRecyclerView)
    JRecyclerView jRecyclerView;
    private MineInteractionChild3Adapter mAdapter;
    /**
     * Holds the page from the latest successful response, not everything the adapter shows, and
     * stays null until the first success.
     */
    private List<MyActivityList.DataBean.ResultListBean> myList;
    /**
     * 1-based number of the page last requested, shared by refresh and load-more.
     */
    int curPage = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.j_recyclerview, container, false);
        ButterKnife.bind(this, view);
        jRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MineInteractionChild3Adapter(new ArrayList<MyActivityList.DataBean.ResultListBean>());
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Intent intent = new Intent(mContext, ActivePartInfoActivity.class);
                intent.putExtra("refId", ((MyActivityList.DataBean.ResultListBean) mAdapter.getItem(i)).getActUserId());
                mContext.startActivity(intent);
            }
        });
        jRecyclerView.setAdapter(mAdapter);
        jRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.base_background)));
        jRecyclerView.MarginTop(R.dimen.margin_size_small);
        jRecyclerView.setBackgroundResource(R.color.white_background);
        // Keep this 20 equal to the page size sent in loadData and to the size checks in
        // onSuccess.
        mAdapter.openLoadMore(20, true);
        mAdapter.setLoadingView(getLoadMoreBootView(mContext));
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(false);
            }
        });
        loadData(true);
        jRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });
        return view;
    }
    /**
     * true resets to page 1; false moves forward, so a curPage of 2 becomes 3 and page 3 is
     * requested.
     */
    private void loadData(final boolean isFirstPage) {
        if (isFirstPage) {
            curPage = 1;
        } else {
            curPage++;
        }
        enqueue(createCallService(MineService.class).myApplyInteraction(curPage, 20), new RetrofitCallbackListener<MyActivityList>() {
            @Override
            public void onSuccess(Call<MyActivityList> call, MyActivityList result) {
                // The spinner and loading state are cleared before the result is checked, so they
                // stop even when the data or the list is null.
                jRecyclerView.setRefreshing(false);
                jRecyclerView.loadComplete();
                if (result.getData() != null) {
                    myList = result.getData().getResultList();
                    if (myList != null) {
                        if (isFirstPage) {
                            mAdapter.setNewData(myList);
                            // Example: 20 rows returned means another page may exist, so load-more
                            // stays on; 7 rows means this was the last page.
                            mAdapter.notifyDataChangedAfterLoadMore(myList.size() == 20);
                            // An empty first page shows the no-content placeholder.
                            if (myList.size() == 0) {
                                jRecyclerView.loadCompleteNoData(R.mipmap.holder_no_common, R.string.no_content);
                            }
                        } else {
                            // Later pages are appended, and the same full-page test decides
                            // whether load-more continues.
                            mAdapter.notifyDataChangedAfterLoadMore(myList, myList.size() == 20);
                        }
                    }
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.show(msg);
                if (!isFirstPage) {
                    // Undoes the increment made in loadData. After a failure on page 3, curPage
                    // goes back to 2, so the next load-more asks for page 3 again.
                    curPage--;
                    mAdapter.notifyDataChangedAfterLoadMore(false);
                }
                jRecyclerView.setRefreshing(false);
                // The placeholder appears when nothing has loaded yet or the last successful page
                // was empty; otherwise the current rows stay visible.
                if (!CollectionUtils.hasData(myList)) {
                    jRecyclerView.loadCompleteNoData(R.mipmap.holder_no_common, R.string.no_content);
                } else {
                    jRecyclerView.loadComplete();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets jRecyclerView, which the generated binder filled in, back to null.
        ButterKnife.unbind(this);
    }

}
