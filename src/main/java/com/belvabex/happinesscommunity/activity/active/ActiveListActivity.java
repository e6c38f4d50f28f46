/*
 * Shows a paged list of activities for the stored community, optionally limited to company
 * activities by an Intent flag. getActiveList handles the first load, pull-to-refresh (page 1) and
 * load-more (next page). All three routes share the response handling that updates curPage, the
 * adapter's list and the empty placeholder. Tapping a row opens that activity's detail screen.
 */
package com.belvabex.happinesscommunity.activity.active;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.Bind;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.constant.Constant;
import com.belvabex.happinesscommunity.entity.ActiveBean;
import com.belvabex.happinesscommunity.entity.resp.ActiveListResp;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.ActiveService;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.widget.LoadMoreListView;
import com.belvabex.library.commonAdapter.ListCommonAdapter;
import com.belvabex.library.commonAdapter.ListCommonViewHolder;
import com.belvabex.library.fresco.FrescoUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 活动列表
 */
public class ActiveListActivity extends BaseActivity implements LoadMoreListView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.active_lst)
    LoadMoreListView activeLst;
    private ListCommonAdapter listCommonAdapter;
    private List<ActiveBean> houseNumList;
    /**
     * Last page number the server reported; load-more asks for the page after it.
     */
    private int curPage = 1;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.load_view)
    LoadView load_view;
    /**
     * When true, each request adds joinRange "2" to the query.
     */
    private boolean isCompanyActive;

    @Override
    protected void init() {
        isCompanyActive = getIntent().getBooleanExtra("isCompanyActive", false);
        StyleUtil.titleBackKey(this, "小镇活动");
        showLoading();
        getActiveList(false);
        refreshLayout.setOnRefreshListener(this);
        houseNumList = new ArrayList<>();
        listCommonAdapter = new ListCommonAdapter<ActiveBean>(this, houseNumList, R.layout.active_list_item) {
            @Override
            public void convert(ListCommonViewHolder helper, ActiveBean item, int position) {
                SimpleDraweeView imageView = helper.getView(R.id.img_icon);
                imageView.setAspectRatio(2.17f);//图片的宽高比
                FrescoUtil.loadNetUrl(imageView, item.getActivityPic());
                ImageView img = helper.getView(R.id.img);
                // An apply status of "3", compared ignoring case, gets the grey shade; every other
                // value, including null, gets the theme shade.
                img.setImageResource("3".equalsIgnoreCase(item.getApplyStatus()) ? R.mipmap.active_shade_gray : R.mipmap.active_shade_theme);
                helper.setText(R.id.tx_content, item.getEntime());

            }
        };
        activeLst.setOnLoadMoreListener(this);
        activeLst.setAdapter(listCommonAdapter);
        // The click position indexes houseNumList directly, so the list must match what the
        // adapter shows.
        activeLst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ActiveDetailActivity.UnityStartActivityDetail(ActiveListActivity.this,
                        houseNumList.get(position).getId(), false);
            }
        });
    }


    /**
     * Requests page 1, or curPage + 1 for load-more. With curPage 2, a load-more asks for page 3
     * and a refresh for page 1. The community id always goes with the request.
     */
    private void getActiveList(final boolean isLoadMore) {
        Map<String, String> params = Constant.getPagerParams(isLoadMore ? curPage + 1 : 1);
        params.put("communityId", SePref.getCommunityId());
        if (isCompanyActive) params.put("joinRange", "2");
        enqueue(createCallService(ActiveService.class).getActiveNeighborList(params),
                new RetrofitCallbackListener<ActiveListResp>() {
                    @Override
                    public void onSuccess(Call<ActiveListResp> call, ActiveListResp activeListBean) {
                        misLoading();
                        refreshLayout.setRefreshing(false);
                        activeLst.onLoadMoreComplete();
                        load_view.loadComplete();
                        // A response with no data, page info or result list leaves the current
                        // items untouched; the no-data placeholder appears only if nothing is
                        // loaded yet.
                        if (activeListBean.getData() == null ||
                                activeListBean.getData().getPageInfo() == null ||
                                activeListBean.getData().getResultList() == null) {
                            if (houseNumList.size() == 0) {
                                load_view.loadCompleteNoData(R.mipmap.holder_no_activie_list, "暂无活动");
                            }
                            return;
                        }
                        // The page number comes from the response, not from the request, and the
                        // server's hasMore flag decides whether the list offers load-more again.
                        curPage = activeListBean.getData().getPageInfo().getCurPage();
                        activeLst.setCanLoadMore(activeListBean.getData().getPageInfo().isHasMore());
                        // Page 1 replaces the old items, so a refresh does not duplicate rows; any
                        // later page is appended.
                        if (curPage == 1) {
                            houseNumList.clear();
                        }
                        houseNumList.addAll(activeListBean.getData().getResultList());

                        listCommonAdapter.notifyDataSetChanged();
                        if (houseNumList.size() == 0) {
                            load_view.loadCompleteNoData(R.mipmap.holder_no_activie_list, "暂无活动");
                        }
                    }

                    // Stops every loading indicator as success does, keeps the existing items and
                    // shows the placeholder only when the list is empty.
                    @Override
                    public void onError(String msg) {
                        misLoading();
                        refreshLayout.setRefreshing(false);
                        activeLst.onLoadMoreComplete();
                        load_view.loadComplete();
                        ToastUtil.show(msg);
                        if (houseNumList.size() == 0) {
                            load_view.loadCompleteNoData(R.mipmap.holder_no_activie_list, "暂无活动");
                        }
                    }
                });
    }

    protected int getLayoutId() {
        return R.layout.active_list_activity;
    }

    @Override
    public void onLoadMore() {
        getActiveList(true);
    }

    @Override
    public void onRefresh() {
        // Asks for page 1; curPage changes only when the response arrives, so a failed refresh
        // keeps the old items and the next load-more continues from them.
        getActiveList(false);
    }
}
