/*
 * Lists suggestions ten per page in a swipe-to-refresh recycler view. init reads the suggestType
 * and title extras, sets the scope flag, wires load-more, refresh and item clicks, and then loads
 * page 1. loadData builds the request, and the server's page info sets curPage, which decides
 * whether results replace or extend listBeen. Tapping an item opens IndexSuggestListDetail with
 * the suggestion's id.
 */
package com.belvabex.happinesscommunity.activity.mine.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hangzhou.jin.customview.LoadView;
import com.hangzhou.jin.customview.SpaceItemDecoration;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.adapter.IndexSuggestListAdapter;
import com.belvabex.happinesscommunity.constant.Constant;
import com.belvabex.happinesscommunity.entity.PageInfo;
import com.belvabex.happinesscommunity.entity.Suggestion;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.MineService;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class IndexSuggestList extends BaseActivity {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @Bind(R.id.loadView)
    LoadView loadView;
    private List<Suggestion.DataBean.ResultListBean> listBeen;
    private IndexSuggestListAdapter mAdapter;
    private Activity activity;
    private static final int PAGE_SIZE = 10;
    private int curPage = 1;
    private String suggestType = "1";
    /**
     * Scope flag. 0 is community scope, which adds communityId to each request, and 1 is all. Any
     * suggestType other than "1" or "0" leaves it at 0.
     */
    int all = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_suggest_list;
    }

    @Override
    protected void init() {
        activity = this;
        // The suggestType extra must be present, because equalsIgnoreCase is called on it below.
        suggestType = getIntent().getStringExtra("suggestType");
        String title = getIntent().getStringExtra("title");
        StyleUtil.init(this, title);

        if (suggestType.equalsIgnoreCase("1")) {//社区
            all = 0;
        } else if (suggestType.equalsIgnoreCase("0")) {//全部
            all = 1;
        }
        listBeen = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new IndexSuggestListAdapter(listBeen);
        recyclerView.setAdapter(mAdapter);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.margin_size_small);
        recyclerView.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        mAdapter.openLoadMore(PAGE_SIZE, true);
        mAdapter.setLoadingView(getLoadMoreBootView(activity));
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(true);
            }
        });
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle b = new Bundle();
                // The adapter was built on listBeen, and onSuccess edits listBeen and then only
                // notifies the adapter, so getData() is taken to be that same list.
                b.putString("id", mAdapter.getData().get(position).getSugId());
                qStartActivity(IndexSuggestListDetail.class, b);
            }
        });
        loadView.loading();
        curPage = 1;
        loadData(false);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                curPage = 1;
                loadData(false);
            }
        });
    }

    private void loadData(boolean isLoadMore) {

        // Load-more asks for the page after curPage without changing curPage. For example, once
        // page 2 has loaded, load-more requests page 3, and curPage becomes 3 only when the
        // response's page info says so.
        Map<String, String> params = Constant.getPagerParams(isLoadMore ? curPage + 1 : curPage);
        params.put("type", "1");
        if ((all+"").equalsIgnoreCase("0")) {//社区
            params.put("communityId", SePref.getCommunityId());
        }

        // After the first call with "0", the field holds "platform", so later calls skip this
        // branch and send "platform". Because all was already set to 1 in init, communityId stays
        // off.
        if (suggestType.equalsIgnoreCase("0")) {
            suggestType = "platform";
        }
        Call<Suggestion> call = createCallService(MineService.class).getSuggestion(suggestType, params);
        enqueue(call, new RetrofitCallbackListener<Suggestion>() {

            @Override
            public void onSuccess(Call<Suggestion> call, Suggestion result) {
                swipeLayout.setRefreshing(false);
                loadView.loadComplete();
                if (result.getData() == null || result.getData().getResultList() == null || result.getData().getPageInfo() == null) {
                    return;
                }
                List<Suggestion.DataBean.ResultListBean> list = result.getData().getResultList();
                PageInfo pageInfo = result.getData().getPageInfo();
                // Page 1 clears the list, which happens on the first load and on refresh. Any
                // other page number appends to it.
                curPage = pageInfo.getCurPage();
                if (curPage == 1) {
                    listBeen.clear();
                }
                listBeen.addAll(result.getData().getResultList());
                mAdapter.notifyDataChangedAfterLoadMore(pageInfo.isHasMore());
                // The placeholder shows only when the combined list is empty, not when a later
                // page comes back empty.
                if (listBeen.size() == 0) {
                    loadView.loadCompleteNoData(R.mipmap.holder_no_common, R.string.suggest_no);
                }
            }

            @Override
            public void onError(String msg) {
                // This returns without touching anything if either bound view is null.
                if (loadView == null || swipeLayout == null) return;
                loadView.loadComplete();
                swipeLayout.setRefreshing(false);
                ToastUtil.show(msg);
            }
        });

    }

    /**
     * The footer is inflated with a null parent, so its layout params are set here: full width and
     * wrapped height.
     */
    @Override
    public View getLoadMoreBootView(Context c) {
        View view = LayoutInflater.from(c).inflate(R.layout.load_more_footers, null);
        view.setLayoutParams(new DrawerLayout.LayoutParams(
                DrawerLayout.LayoutParams.MATCH_PARENT,
                DrawerLayout.LayoutParams.WRAP_CONTENT));
        return view;
    }
}
