/*
 * Shows a paged, pull-to-refresh list of enterprise cooperation posts for the current community.
 * The list loads first from init through onRefresh, which resets curPage to 1 and fetches.
 * Scrolling to the end fetches the next page through the recycler's load-more listener. Both paths
 * go through getCooperationData, which replaces or appends to the shared dataList and advances
 * curPage. Tapping a row or its pictures opens the detail screen for a result, and a publish
 * button (shown only for non-home entrances) opens the publish screen the same way. Certain result
 * codes from either screen trigger a fresh reload.
 */
package com.belvabex.happinesscommunity.activity.serve.enterprise;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.adapter.PictureGroupAdapter;
import com.belvabex.happinesscommunity.entity.Neighborhood;
import com.belvabex.happinesscommunity.entity.resp.CooperationResp;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.EnterpriseService;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.DataCacheManager;
import com.belvabex.happinesscommunity.utils.DelayUtils;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.UserUtils;
import com.belvabex.happinesscommunity.utils.ViewUtils;
import com.belvabex.happinesscommunity.widget.BlankClickGridView;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;
import com.belvabex.happinesscommunity.widget.mannger.RefreshLinearLayoutManager;
import com.belvabex.library.commonAdapter.RecycleCommonAdapter;
import com.belvabex.library.commonAdapter.RecycleCommonViewHolder;
import com.belvabex.library.listener.OnRecycleItemClickListener;
import com.belvabex.library.widget.RecyclerDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 描述：企业合作
 */

public class EnterpriseCooperationActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.empty_view)
    LoadView emptyView;
    @Bind(R.id.refresh_cooperation)
    RefreshRecyclerView rcvInnings;
    @Bind(R.id.srl_cooperation)
    SwipeRefreshLayout srl;

    /**
     * The publish and detail screens are both started with this code, so onActivityResult cannot
     * tell which one returned and handles them the same way.
     */
    private final int REQUEST_CODE = 1991;
    /**
     * Public, so a launched screen can set it as its result. Returning it makes onActivityResult
     * reload the list.
     */
    public static final int RESULT_CODE = 2017;

    /**
     * Only changed in place, with clear and addAll, and never reassigned. The adapter built in
     * init therefore keeps working on this same list.
     */
    private List<Neighborhood> dataList; // 企业合作列表数据
    /**
     * The 1-based page to request next. onRefresh sets it to 1, and each successful response that
     * carries data moves it on by one.
     */
    private int curPage;

    //首页入口
    public static final String FROM_HOME_PAGE_KEY = "FROM_HOME_PAGE_KEY";
    /**
     * When the launch intent carries this value, the title has no add button and the request sends
     * no userId. A missing extra reads as -1 and counts as the non-home entrance.
     */
    public static final int FROM_HOME_PAGE_VALUE = 1234;

    private int mEntrance;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_cooperation;
    }

    @Override
    protected void init() {
        //首页入口
        mEntrance = getIntent().getIntExtra(FROM_HOME_PAGE_KEY, -1);
        // From the home page the screen is browse-only. Otherwise a right-hand add icon leads to
        // the publish screen.
        if (mEntrance == FROM_HOME_PAGE_VALUE) {
            StyleUtil.titleBackKey(this, "企业合作");
        } else {
            StyleUtil.titleBackKeyWithRightIconListener(this, "企业合作", R.mipmap.title_bar_add, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the user check fails, the tap does nothing here.
                    if (UserUtils.checkIsCompetent()) {
                        Intent i = new Intent(mContext, EnterpriseCooperationPublishActivity.class);
                        startActivityForResult(i, REQUEST_CODE);
                    }
                }
            });
        }

        srl.setOnRefreshListener(this);
        dataList = new ArrayList<>();
        rcvInnings.setLayoutManager(new RefreshLinearLayoutManager(this));
        rcvInnings.setHasFixedSize(true);
        rcvInnings.setAdapter(new RecycleCommonAdapter<Neighborhood>(this, dataList, R.layout.item_enterprise_cooperation) {
            @Override
            public void convert(RecycleCommonViewHolder helper, final Neighborhood item, final int position) {
                setData(helper, item, position);
            }

        });
        // Load-more is run on the UI thread because the fetch's callbacks touch views and
        // dataList.
        rcvInnings.setLoadDataListener(new RefreshRecyclerView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getCooperationData();
                    }
                });
            }
        });
        rcvInnings.addItemDecoration(new RecyclerDivider(mContext, LinearLayoutManager.VERTICAL, 1, ContextCompat.getColor(this, R.color.shallow_divider)));
        // The first load goes through onRefresh, so it gets the same page reset and spinner as a
        // manual pull.
        this.onRefresh();
    }

    /**
     * Requests page curPage with 20 items per page for the stored community id. The callbacks
     * update the list, the load-more state and the empty view.
     */
    private void getCooperationData() {
        Map<String, String> params = new HashMap<>();
        params.put("communityId", SePref.getCommunityId());
        params.put("curPage", curPage + "");
        params.put("pageSize", "20");

        // For non-home entrances the request also carries the cached user's enterprise admin id.
        if (mEntrance != FROM_HOME_PAGE_VALUE) {
            params.put("userId", DataCacheManager.getInstance().getUser().getEnterpriseAdminId());
        }

        enqueue(createCallService(EnterpriseService.class).enterpriseCooperation(params), new RetrofitCallbackListener<CooperationResp>() {
            @Override
            public void onSuccess(Call<CooperationResp> call, CooperationResp result) {
                try {
                    // Both progress indicators are stopped first, whether or not the response has
                    // data.
                    rcvInnings.loadMoreComplete();
                    srl.setRefreshing(false);
                    if (result.data != null) {
                        // Page 1 replaces the list and later pages append to it. For example, a
                        // refresh sets curPage to 1; a 20-item reply clears the list, adds 20 rows
                        // and sets curPage to 2, and the next load-more then asks for page 2.
                        if (curPage == 1) {
                            dataList.clear();
                        }
                        // With no pageInfo, load-more is switched off. Otherwise the server's
                        // hasMore flag decides whether more pages are requested.
                        if (result.data.pageInfo == null) {
                            rcvInnings.setCanLoadMore(false);
                        } else {
                            rcvInnings.setCanLoadMore(result.data.pageInfo.isHasMore());
                        }
                        dataList.addAll(result.data.resultList);
                        curPage++;
                        rcvInnings.notifyData();
                    }

                    // The empty placeholder depends on the whole accumulated list, not only on
                    // this page, so an empty later page still shows the rows already loaded.
                    if (!CollectionUtils.hasData(dataList)) {
                        emptyView.loadCompleteNoData(R.mipmap.holder_no_common, R.string.no_cooperation_content);
                    } else {
                        emptyView.loadComplete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                // On error, dataList and curPage are left as they were, so the next load-more asks
                // for the same page again.
                try {
                    rcvInnings.loadMoreComplete();
                    srl.setRefreshing(false);
                    if (!CollectionUtils.hasData(dataList)) {
                        emptyView.loadCompleteNoData(R.mipmap.holder_no_common, R.string.no_cooperation_content);
                    } else {
                        emptyView.loadComplete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A null user binds as an empty portrait and name. Other binding errors are caught and
     * printed, which leaves that row partly filled instead of crashing the list.
     */
    private void setData(RecycleCommonViewHolder helper, final Neighborhood item, final int position) {
        try {
            helper.setSimpleDraweeView(R.id.sdv_innings_portrait_item, StringUtils.newString(item.getUserSimple() == null ? "" : item.getUserSimple().getPortraitUrl()))
                    .setText(R.id.tv_innings_name_item, item.getUserSimple() == null ? "" : item.getUserSimple().getUserName())
                    .setText(R.id.tv_innings_type_item, item.getLabel())
                    .setText(R.id.tv_innings_content, item.getTopicContent())
                    .setText(R.id.tv_innings_list_publish_time, item.getIntime())
                    .setText(R.id.tv_good_item, item.getTopicPraise() + "")
                    .setText(R.id.tv_comment_item, item.getTopicMsgcnt() + "");
            // Sizes the label view after its text has been set.
            ViewUtils.setLabelWidth(mContext, (TextView) helper.getView(R.id.tv_innings_type_item));

            // The whole row, its pictures and the blank space of the picture grid all lead to the
            // same detail page.
            setImageList((BlankClickGridView) helper.getView(R.id.gv_innings_item), item, position);
            helper.setOnItemClickListener(new OnRecycleItemClickListener() {
                @Override
                public void itemClick() {
                    gotoDetailPage(item, position);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        // The spinner, the page reset and the fetch all run together inside the 100 ms delayed
        // action, not at the moment of the call.
        DelayUtils.doAfterDelay(100, new DelayUtils.DelayDoListener() {
            @Override
            public void doAction() {
                try {
                    srl.setRefreshing(true);
                    curPage = 1;
                    getCooperationData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Any picture tap, whatever picture was touched, and any touch on the grid's blank area open
     * the detail page of the row's post. The grid is made visible for every row, even one with no
     * attachments.
     */
    private void setImageList(BlankClickGridView gridView, final Neighborhood item, final int mPosition) {
        gridView.setVisibility(View.VISIBLE);
        PictureGroupAdapter gridAdapter = new PictureGroupAdapter(getContext(), item.getAnnexs(), 83, 3);
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                gotoDetailPage(item, mPosition);
            }
        });
        gridView.setOnTouchBlankPositionListener(new BlankClickGridView.OnTouchBlankPositionListener() {
            @Override
            public void onTouchBlank(MotionEvent event) {
                gotoDetailPage(item, mPosition);
            }
        });
    }

    private void gotoDetailPage(Neighborhood item, int position) {
        // Only the post id, as a string under "COOPERATION", is passed to the detail screen. It is
        // started with REQUEST_CODE, so its result reaches onActivityResult.
        Intent intent = new Intent(EnterpriseCooperationActivity.this, EnterpriseCooperationDetailActivity.class);
        intent.putExtra("COOPERATION", StringUtils.newString(item.getId()));
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CODE and 1993 (the detail deleted its post) trigger a reload; any other result
        // keeps the current list and page.
        if (REQUEST_CODE == requestCode) {
            switch (resultCode) {
                case 1993:
                case RESULT_CODE:
                    this.onRefresh();
                    break;
            }
        }
    }
}
