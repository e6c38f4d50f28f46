/*
 * Lists entrepreneurship mentors in a paged, pull-to-refresh list and opens a mentor's detail
 * screen when a row is tapped. init sets the title and calls setData, which configures the list,
 * adapter, header spacer and load-more hook, then triggers the first refresh. curPage is shared by
 * the two load paths. onRefresh resets it to 1 after a short delay and loads that page, onLoadMore
 * loads the current page, and each successful page with data advances it. Both of getData's
 * callbacks stop the spinners and set the empty view according to whether dataList holds any
 * items.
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
import com.belvabex.happinesscommunity.entity.resp.EnterpriseMentorListResp;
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
 ********************
 * 创业导师列表
 * 返回创业导师列表界面
 *********************
 */
public class EnterpriseMentorActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Placeholder that shows a no-mentor image and text while the list has no items.
     */
    @Bind(R.id.empty_view_mentor)
    LoadView emptyView;
    @Bind(R.id.refresh_enterprise_mentor)
    RefreshRecyclerView recycleEnterpriseMentor;
    @Bind(R.id.srf_enterprise_mentor)
    SwipeRefreshLayout refreshLayout;
    /**
     * The adapter renders dataList. getData changes that list in place and then calls notifyData
     * on the list view.
     */
    RecycleCommonAdapter<EnterpriseMentorListResp.DataBean.ResultListBean> mAdapter;
    List<EnterpriseMentorListResp.DataBean.ResultListBean> dataList = new ArrayList<>();
    /**
     * Next page to request, counting from 1. onRefresh sets it to 1, and each successful response
     * carrying a data object adds one to it.
     */
    private int curPage;
    /**
     * Intent extra key under which a tapped mentor's id is passed to
     * EnterpriseMentorIntroduceActivity, which reads it with this same constant.
     */
    public static final String MENTOR = "MENTOR";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_mentor;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, getString(R.string.enterprise_mentor));
        setData();
    }

    private void setData() {
        // Pull-to-refresh is handled by this activity's own onRefresh.
        refreshLayout.setOnRefreshListener(this);
        recycleEnterpriseMentor.setLayoutManager(new RefreshLinearLayoutManager(this));
        recycleEnterpriseMentor.setHasFixedSize(true);
        recycleEnterpriseMentor.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new RecycleCommonAdapter<EnterpriseMentorListResp.DataBean.ResultListBean>(mContext, dataList, R.layout.item_enterprise_mentor) {
            @Override
            public void convert(RecycleCommonViewHolder helper, final EnterpriseMentorListResp.DataBean.ResultListBean item, int position) {
                // Name, position and company are trimmed with no null check, so each item must
                // carry all three. The photo goes through StringUtils.newString.
                helper.setSimpleDraweeView(R.id.sdv_head_mentor, StringUtils.newString(item.photo))
                        .setText(R.id.tv_name, item.name.trim())
                        .setText(R.id.tv_job_tittle, item.position.trim())
                        .setText(R.id.tv_company_name, item.company.trim());
                // The listener captures this row's item, so a tap opens the mentor that was bound
                // to the row when convert last ran.
                helper.setOnItemClickListener(new OnRecycleItemClickListener() {
                    @Override
                    public void itemClick() {
                        //创业导师详情
                        Intent i = new Intent(mContext, EnterpriseMentorIntroduceActivity.class);
                        i.putExtra(MENTOR, StringUtils.newString(item.id));
                        startActivity(i);
                    }
                });
            }
        };
        // A full-width blank view 8 dp tall becomes the adapter's header, leaving a gap above the
        // first mentor.
        View v = new View(mContext);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(mContext, 8));
        v.setLayoutParams(params);
        mAdapter.setHeaderView(v);
        recycleEnterpriseMentor.setAdapter(mAdapter);
        recycleEnterpriseMentor.addItemDecoration(new RecyclerDivider(mContext, 1, 1, ContextCompat.getColor(getContext(), R.color.shallow_divider)));
        // Reaching the end of the list requests curPage, which already points at the page after
        // the last one received.
        recycleEnterpriseMentor.setLoadDataListener(new RefreshRecyclerView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                getData();
            }
        });
        // The first load goes through the same delayed refresh path as a user's pull.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The spinner and page reset happen inside the delayed action, so a load started here
        // begins after onRefresh has returned.
        DelayUtils.doAfterDelay(100, new DelayUtils.DelayDoListener() {
            @Override
            public void doAction() {
                try {
                    refreshLayout.setRefreshing(true);
                    // Resetting to 1 makes the success callback clear dataList before adding the
                    // page, so a refresh replaces the list rather than appending to it.
                    curPage = 1;
                    getData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void getData() {
        // Requests page curPage with a page size of 20.
        enqueue(createCallService(EnterpriseService.class).getMentorList(curPage, 20), new RetrofitCallbackListener<EnterpriseMentorListResp>() {
            @Override
            public void onSuccess(Call<EnterpriseMentorListResp> call, EnterpriseMentorListResp result) {
                try {
                    // Both the pull spinner and the load-more footer are stopped, whichever of
                    // them started this request.
                    refreshLayout.setRefreshing(false);
                    recycleEnterpriseMentor.loadMoreComplete();
                    // Without a data object, the list and curPage stay unchanged and only the
                    // empty state below is updated.
                    if (result.data != null) {
                        if (curPage == 1) {
                            dataList.clear();
                        }
                        // Without paging info, further loading is switched off. Otherwise hasMore
                        // decides whether the list asks for another page.
                        if (result.data.pageInfo == null) {
                            recycleEnterpriseMentor.setCanLoadMore(false);
                        } else {
                            recycleEnterpriseMentor.setCanLoadMore(result.data.pageInfo.hasMore);
                        }
                        // A null resultList makes addAll throw. The catch then prints it, and
                        // curPage is not advanced, so the next load asks for the same page.
                        dataList.addAll(result.data.resultList);
                        // Example: a refresh sets curPage to 1, page 1 arrives, the list is
                        // cleared and filled, and curPage becomes 2 for the next onLoadMore.
                        curPage++;
                        recycleEnterpriseMentor.notifyData();
                    }

                    // The check looks at the whole accumulated list rather than this page alone,
                    // so an empty later page keeps the loaded state.
                    if (!CollectionUtils.hasData(dataList)) {
                        emptyView.loadCompleteNoData(R.mipmap.holder_no_enterprise_mentor, R.string.no_mentor);
                    } else {
                        emptyView.loadComplete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                try {
                    refreshLayout.setRefreshing(false);
                    recycleEnterpriseMentor.loadMoreComplete();

                    // Items already loaded stay on error, so the no-data state appears only if
                    // nothing had been loaded before.
                    if (!CollectionUtils.hasData(dataList)) {
                        emptyView.loadCompleteNoData(R.mipmap.holder_no_enterprise_mentor, R.string.no_mentor);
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
