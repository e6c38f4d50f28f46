/*
 * Lists nearby buildings page by page: pull-to-refresh restarts at the first page and reaching the
 * end of the list asks for the next one. init builds the adapter over dataList, wires the
 * load-more listener and starts a refresh. Both paths call getSurroundingList, which reads curPage
 * and advances it after a load that carries data. Tapping an item opens SurroundingDetailActivity
 * with that BuildBean as an extra.
 */
package com.belvabex.happinesscommunity.activity.serve;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ViewGroup;

import butterknife.Bind;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.TownApplicationLike;
import com.belvabex.happinesscommunity.entity.BuildBean;
import com.belvabex.happinesscommunity.entity.resp.SurroundingListResp;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.LifeService;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.DelayUtils;
import com.belvabex.happinesscommunity.utils.DensityUtil;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ViewUtils;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;
import com.belvabex.happinesscommunity.widget.mannger.RefreshLinearLayoutManager;
import com.belvabex.library.commonAdapter.RecycleCommonAdapter;
import com.belvabex.library.commonAdapter.RecycleCommonViewHolder;
import com.belvabex.library.listener.OnRecycleItemClickListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class SurroundingActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.rcv_surrounding)
    RefreshRecyclerView rcvSurrounding;
    @Bind(R.id.srl_surrounding)
    SwipeRefreshLayout srlSurrounding;
    @Bind(R.id.empty_view)
    LoadView emptyView;

    private List<BuildBean> dataList;
    /**
     * Next page number to request. onRefresh resets it to 1, and each response that carries data
     * increments it.
     */
    private int curPage;
    /**
     * Pixel height of every item image. It is computed once in init from the screen width less 16
     * dp and reused by each bound row.
     */
    private float height;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_surrounding;
    }

    @Override
    protected void init() {
        srlSurrounding.setOnRefreshListener(this);
        dataList = new ArrayList<>();
        StyleUtil.titleBackKey(this, "周边楼盘");
        rcvSurrounding.setLayoutManager(new RefreshLinearLayoutManager(this));
        height = ViewUtils.getCompressHeight(280, 608, TownApplicationLike.width - DensityUtil.dp2px(getContext(), 16));
        rcvSurrounding.setAdapter(new RecycleCommonAdapter<BuildBean>(this, dataList, R.layout.surrounding_item) {
            @Override
            public void convert(RecycleCommonViewHolder helper, BuildBean item, int position) {
                // The width fills the row and the height is forced to the precomputed value, so
                // all rows share one image height whatever picture loads.
                ViewUtils.setRelativeLayoutWH(helper.getView(R.id.img_icon), ViewGroup.LayoutParams.MATCH_PARENT, (int) SurroundingActivity.this.height);
                helper.setSimpleDraweeView(R.id.img_icon, item.getBuildingPic());
                helper.setText(R.id.tv_build_name, item.getBuildingName()).setOnItemClickListener(new OnRecycleItemClickListener() {
                    @Override
                    public void itemClick() {
                        Intent intent = new Intent(SurroundingActivity.this, SurroundingDetailActivity.class);
                        intent.putExtra(SurroundingDetailActivity.BUILD, item);
                        qStartActivity(intent);
                    }
                });
            }
        });
        // Load-more leaves curPage alone and relies on the previous successful load having
        // advanced it to the next page.
        rcvSurrounding.setLoadDataListener(new RefreshRecyclerView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                getSurroundingList();
            }
        });
        onRefresh();
    }

    @Override
    public void onRefresh() {
        DelayUtils.doAfterDelay(100, new DelayUtils.DelayDoListener() {
            @Override
            public void doAction() {
                srlSurrounding.setRefreshing(true);
                // Resetting to 1 makes the success callback clear dataList before adding, so a
                // refresh replaces the items instead of appending to them.
                curPage = 1;
                getSurroundingList();
            }
        });
    }

    private void getSurroundingList() {
        // Requests pages of 20. Example: a refresh loads page 1 and curPage becomes 2; load-more
        // then fetches page 2, appends it and sets curPage to 3.
        enqueue(createCallService(LifeService.class).getSurroundingList(curPage, 20),
                new RetrofitCallbackListener<SurroundingListResp>() {
                    @Override
                    public void onSuccess(Call<SurroundingListResp> call, SurroundingListResp response) {
                        srlSurrounding.setRefreshing(false);
                        rcvSurrounding.loadMoreComplete();
                        if (response.getData() != null) {
                            if (curPage == 1) {
                                dataList.clear();
                            }
                            // Without page info, further loading is switched off. Otherwise the
                            // server's has-more flag decides whether reaching the end requests
                            // another page.
                            if (response.getData().getPageInfo() == null) {
                                rcvSurrounding.setCanLoadMore(false);
                            } else {
                                rcvSurrounding.setCanLoadMore(response.getData().getPageInfo().isHasMore());
                            }
                            dataList.addAll(response.getData().getResultList());
                            curPage++;
                            rcvSurrounding.notifyData();
                        }
                        // A response without data leaves dataList and curPage unchanged, and the
                        // placeholder then shows only if the list is still empty.
                        if (!CollectionUtils.hasData(dataList)) {
                            emptyView.loadCompleteNoData(R.mipmap.holder_no_common, "暂无相关内容");
                        } else {
                            emptyView.loadComplete();
                        }
                    }

                    @Override
                    public void onError(String resultMsg) {
                        // On error curPage does not advance, so the next load-more asks for the
                        // same page again, and the items already loaded stay visible.
                        if (!CollectionUtils.hasData(dataList)) {
                            emptyView.loadCompleteNoData(R.mipmap.holder_no_common, "暂无相关内容");
                        } else {
                            emptyView.loadComplete();
                        }
                        srlSurrounding.setRefreshing(false);
                        rcvSurrounding.loadMoreComplete();
                    }
                });
    }
}
