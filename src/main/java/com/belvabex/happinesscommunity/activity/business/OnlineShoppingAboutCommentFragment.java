/*
 * Shows a shop's rating header above a paged list of customer comments fetched from the life
 * service twenty at a time. The factory methods store shop id, rating and a pull-to-refresh flag
 * in the arguments, and onCreateView binds views and calls initViews, which builds the adapter,
 * header and listeners and starts the first refresh when an id is present. refresh replaces the
 * list starting from page 1, while loadMore appends the page after curPage. Both build their query
 * through buildRequestParams, which reads curPage, busId and the checkbox flag. Toggling the
 * header checkbox or pressing reload in the load view runs refresh again.
 */
package com.belvabex.happinesscommunity.activity.business;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.BaseFragment;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.adapter.OnlineShoppingCommentAdapter;
import com.belvabex.happinesscommunity.entity.OnlineShoppingCommentBean;
import com.belvabex.happinesscommunity.entity.resp.ShopCommentListResp;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.LifeService;
import com.belvabex.happinesscommunity.utils.RefreshUtils;
import com.belvabex.happinesscommunity.widget.LoadView;
import com.belvabex.happinesscommunity.widget.RatingCircleView;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;
import com.belvabex.happinesscommunity.widget.StarsLayout;
import com.belvabex.happinesscommunity.widget.mannger.RefreshLinearLayoutManager;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class OnlineShoppingAboutCommentFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener, LoadView.ReloadListener {
    private static final String BUS_ID = "bus_id";
    private static final String RATING = "stars";
    private static final String CAN_PULL_TO_REFRESH = "can_ptr";
    @Bind(R.id.recycler_view)
    RefreshRecyclerView recyclerView;
    @Bind(R.id.refresh_layout)
    PtrFrameLayout refreshLayout;
    /**
     * Last page number the server reported; it stays 0 until a successful response arrives, and
     * refresh's error path uses that to tell a first load from a later one.
     */
    private int curPage = 0;
    private ArrayList<OnlineShoppingCommentBean> data;
    private String busId;
    /**
     * Mirrors the header checkbox; when true, every request carries includeContent=1.
     */
    private boolean isCheckboxChecked;
    RatingCircleView ratingCircle;
    TextView ratingValueView;
    StarsLayout starsLayout;

    /**
     * Same as the three-argument factory with pull-to-refresh turned off.
     */
    public static OnlineShoppingAboutCommentFragment newInstance(String busId, float rating) {
        return newInstance(busId, rating, false);
    }

    /**
     * The rating only feeds the header, while busId decides whether anything loads at all.
     */
    public static OnlineShoppingAboutCommentFragment newInstance(String busId, float rating, boolean canPullToRefresh) {
        OnlineShoppingAboutCommentFragment fragment = new OnlineShoppingAboutCommentFragment();
        Bundle args = new Bundle();
        args.putString(BUS_ID, busId);
        args.putFloat(RATING, rating);
        args.putBoolean(CAN_PULL_TO_REFRESH, canPullToRefresh);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ols_about_comment, container, false);
        ButterKnife.bind(this, view);
        // The load view is set up before initViews because initViews can call loading() and start
        // a request straight away.
        loadView = new LoadView(view);
        loadView.setReloadListener(this);
        initViews();
        return view;
    }

    private void initViews() {
        recyclerView.setLayoutManager(new RefreshLinearLayoutManager(getActivity()));
        data = new ArrayList<>();
        // The adapter is given the same list object as data, so refresh and loadMore change data
        // in place and only need notifyData to redraw.
        OnlineShoppingCommentAdapter adapter = new OnlineShoppingCommentAdapter(getActivity(), data);
        recyclerView.setAdapter(adapter);

        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.ols_about_comment_header, recyclerView, false);
        ratingCircle = ButterKnife.findById(headerView, R.id.rating_circle);
        ratingValueView = ButterKnife.findById(headerView, R.id.tv_rating_value);
        starsLayout = ButterKnife.findById(headerView, R.id.stars_layout);
        CheckBox checkBox = ButterKnife.findById(headerView, R.id.checkbox);
        checkBox.setOnCheckedChangeListener(this);
        // Setting the flag directly sends no request, so the first load asks with
        // includeContent=1.
        isCheckboxChecked = true;
        adapter.setHeaderView(headerView);
        // Must run after the header views above are found, since it writes into them.
        initHeaderView();

        recyclerView.setLoadDataListener(new RefreshRecyclerView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        Bundle args = getArguments();
        if (args != null) {
            boolean canPtr = args.getBoolean(CAN_PULL_TO_REFRESH);
            // Pull-to-refresh is only wired when the flag is true; otherwise refreshLayout stays
            // inert and only load-more and the checkbox trigger requests.
            if (canPtr) {
                RefreshUtils.init(refreshLayout, new RefreshUtils.OnRefreshListener() {
                    @Override
                    public void onRefresh(PtrFrameLayout frame) {
                        refresh();
                    }
                });
            }
            busId = args.getString(BUS_ID);
        }
        // With a null or empty busId no request is made and the list shows only the header.
        if (!TextUtils.isEmpty(busId)) {
            loading();
            refresh();
        }
    }

    private void initHeaderView() {
        Bundle args = getArguments();
        if (args != null) {
            float rating = args.getFloat(RATING);
            // The rating is treated as out of five: for example, 3.5 gives 0.7 on the circle, the
            // text "3.5" and 3 lit stars, because the cast truncates.
            float percent = rating / 5f;
            int stars = (int) rating;
            ratingCircle.setPercent(percent);
            ratingValueView.setText(String.valueOf(rating));
            starsLayout.setBlingStar(stars);
        }
    }

    private void refresh() {
        enqueue(createCallService(LifeService.class).getShopCommentList(buildRequestParams(true)), new RetrofitCallbackListener<ShopCommentListResp>() {
            @Override
            public void onSuccess(Call<ShopCommentListResp> call, ShopCommentListResp result) {
                // A null refreshLayout means the view was already unbound, so the response is
                // dropped instead of touching views that no longer exist.
                if (refreshLayout == null)
                    return;
                refreshLayout.refreshComplete();
                List<OnlineShoppingCommentBean> list = result.getData().getResultList();
                // A null list leaves the current data and load state as they were, yet curPage is
                // still taken from the page info below.
                if (list != null) {
                    data.clear();
                    data.addAll(list);
                    recyclerView.notifyData();
                    loadComplate();
                    recyclerView.setCanLoadMore(result.getData().getPageInfo().isHasMore());
                }
                curPage = result.getData().getPageInfo().getCurPage();
            }

            @Override
            public void onError(String msg) {
                if (refreshLayout == null)
                    return;
                refreshLayout.refreshComplete();
                // A curPage of 0 means nothing has loaded yet, so the load view's error state with
                // reload is shown; after a first success, only a toast appears and the existing
                // list stays.
                if (curPage == 0) {
                    loadError();
                } else {
                    showNetErrorToast();
                }
            }
        });
    }

    private void loadMore() {
        enqueue(createCallService(LifeService.class).getShopCommentList(buildRequestParams(false)), new RetrofitCallbackListener<ShopCommentListResp>() {
            @Override
            public void onSuccess(Call<ShopCommentListResp> call, ShopCommentListResp result) {
                if (refreshLayout == null)
                    return;
                // Load-more state is ended first, so the footer is reset whether the page is empty
                // or not.
                recyclerView.loadMoreComplete();
                List<OnlineShoppingCommentBean> list = result.getData().getResultList();
                // An empty or null page stops further load-more regardless of what hasMore
                // reports.
                if (list == null || list.size() == 0) {
                    recyclerView.setCanLoadMore(false);
                } else {
                    data.addAll(list);
                    recyclerView.notifyData();
                    recyclerView.setCanLoadMore(result.getData().getPageInfo().isHasMore());
                }
                curPage = result.getData().getPageInfo().getCurPage();
            }

            @Override
            public void onError(String msg) {
                if (refreshLayout == null)
                    return;
                recyclerView.loadMoreComplete();
                showNetErrorToast();
            }
        });
    }

    private Map<String, String> buildRequestParams(boolean isRefresh) {
        Map<String, String> params = new HashMap<>();
        // Refresh always asks for page 1, while load more asks for curPage + 1; for example, after
        // page 2 it requests page 3.
        int page = isRefresh ? 1 : curPage + 1;
        params.put("curPage", String.valueOf(page));
        params.put("pageSize", String.valueOf(20));
        params.put("busId", busId);
        // busId 商家id   isCheckboxChecked 复选框选中
        if (isCheckboxChecked) {
            params.put("includeContent", "1");
        }
        return params;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Calls are cancelled after unbinding; any callback that still runs finds refreshLayout
        // null and returns.
        cancelAllCall();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reloads from page 1 with the new filter without calling loading(), so the old list stays
        // visible while the request runs.
        isCheckboxChecked = isChecked;
        refresh();
    }

    @Override
    public void reload() {
        // Shows the loading state first, because refresh itself never does.
        loading();
        refresh();
    }
}
