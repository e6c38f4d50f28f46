/*
 * Shows a paged list of job postings with pull-to-refresh and load-more, and opens the detail
 * screen for a tapped posting. init wires the refresh listener, adapter, divider and load-more
 * callback, then starts a first refresh. onRefresh resets curPage to 1, and getJobList fetches the
 * current page. Each success appends the page to dataList, advances curPage and tells the recycler
 * view whether more pages exist, so the next load-more asks for the following page. Both outcomes
 * stop the refresh and load-more indicators and switch the empty view by whether dataList holds
 * anything.
 */
package com.belvabex.happinesscommunity.activity.serve.headhunter;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.ChooseItem;
import com.belvabex.happinesscommunity.entity.JobBean;
import com.belvabex.happinesscommunity.entity.resp.UserJobListResp;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.HeadHunterService;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.DelayUtils;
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
 * desc:职位列表
 */
public class JobListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.rcv_job)
    RefreshRecyclerView rcvJob;
    @Bind(R.id.swf_job)
    SwipeRefreshLayout swfJob;

    @Bind(R.id.empty_view)
    LoadView emptyView;

    /**
     * Next page to request: 1 after a refresh, then one higher after each page that arrives with a
     * result list.
     */
    private int curPage;
    /**
     * Shared with the adapter, which renders straight from it, so every change is followed by
     * rcvJob.notifyData.
     */
    private List<JobBean> dataList;

    private List<ChooseItem> yearList;
    private List<ChooseItem> educationList;
    private List<ChooseItem> priseList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_list;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "职位列表");

        swfJob.setOnRefreshListener(this);
        rcvJob.setLayoutManager(new RefreshLinearLayoutManager(this));
        dataList = new ArrayList<>();

        yearList = CollectionUtils.arrayToList(getResources().getStringArray(R.array.year_need),-1);
        educationList = CollectionUtils.arrayToList(getResources().getStringArray(R.array.education_need),-1);
        priseList = CollectionUtils.arrayToList(getResources().getStringArray(R.array.prise_need),-1);

        rcvJob.setAdapter(new RecycleCommonAdapter<JobBean>(this, dataList, R.layout.job_list_item) {
            @Override
            public void convert(RecycleCommonViewHolder helper, final JobBean item, int position) {
                // The salary, experience and education codes index the label lists directly, so
                // each must be within the range of its array.
                helper.setSimpleDraweeView(R.id.sdv_job, item.getEnterpriseLogo())
                        .setText(R.id.tv_job_name, item.getJobName())
                        .setText(R.id.tv_job_price, priseList.get(item.getSalary()).getName())
                        .setText(R.id.tv_job_company, item.getEnterpriseName())
                        .setText(R.id.tv_job_need, yearList.get(item.getJobLifeRequire()).getName() + " "+educationList.get(item.getEducationRequire()).getName())
                        .setText(R.id.tv_recommend_money, StringUtils.doubleToIntegerString(item.getReward() )+"元")
                        .setText(R.id.tv_recommend_time, item.getCreateTime())
                        .setOnItemClickListener(new OnRecycleItemClickListener() {
                            @Override
                            public void itemClick() {
                                // Passes the posting id under JobInfoDetailActivity.ID, the key
                                // that screen reads in init.
                                Intent intent = new Intent(JobListActivity.this, JobInfoDetailActivity.class);
                                intent.putExtra(JobInfoDetailActivity.ID, item.getId());
                                qStartActivity(intent);
                            }
                        });
            }
        });
        rcvJob.addItemDecoration(new RecyclerDivider(this, 1, 2, ContextCompat.getColor(this, R.color.gray_background)));

        rcvJob.setLoadDataListener(new RefreshRecyclerView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                getJobList();
            }
        });

        // The first load goes through the same path as a pull-to-refresh.
        onRefresh();
    }

    @OnClick(R.id.fl_search)
    public void onViewClicked() {
        qStartActivity(JobListSearchActivity.class);
    }

    @Override
    public void onRefresh() {
        // The refresh runs after a DelayUtils delay rather than at once; the spinner is switched
        // on explicitly because this path also runs from init, where no swipe started it.
        DelayUtils.doAfterDelay(100, new DelayUtils.DelayDoListener() {
            @Override
            public void doAction() {
                swfJob.setRefreshing(true);
                curPage = 1;
                getJobList();
            }
        });

    }

    private void getJobList() {
        // Requests curPage with a page size of 20 and null for the first argument.
        enqueue(createCallService(HeadHunterService.class).getUserJobList(null, curPage, 20), new RetrofitCallbackListener<UserJobListResp>() {
            @Override
            public void onSuccess(Call<UserJobListResp> call, UserJobListResp result) {
                swfJob.setRefreshing(false);
                rcvJob.loadMoreComplete();

                // With null data or a null result list the page is skipped and curPage does not
                // advance, so the next load-more asks for the same page again.
                if (result.getData() != null && result.getData().getResultList() != null) {
                    // Only page 1 replaces the list; later pages append. For example, a refresh
                    // loads page 1 and curPage becomes 2; a load-more then fetches page 2, appends
                    // it, and curPage becomes 3.
                    if (curPage == 1) {
                        dataList.clear();
                    }
                    // Missing page info is treated as the last page and turns load-more off.
                    if (result.getData().getPageInfo() == null) {
                        rcvJob.setCanLoadMore(false);
                    } else {
                        rcvJob.setCanLoadMore(result.getData().getPageInfo().isHasMore());
                    }
                    dataList.addAll(result.getData().getResultList());
                    curPage++;
                    rcvJob.notifyData();
                }

                // The placeholder appears only when no postings are held at all, so an empty later
                // page keeps the earlier results visible.
                if (!CollectionUtils.hasData(dataList)) {
                    emptyView.loadCompleteNoData(R.mipmap.holder_no_job, "暂无职位");
                } else {
                    emptyView.loadComplete();
                }
            }

            @Override
            public void onError(String msg) {
                // On error the indicators are stopped and curPage is kept, so a retry asks for the
                // same page while the existing rows stay on screen.
                swfJob.setRefreshing(false);
                rcvJob.loadMoreComplete();
                if (!CollectionUtils.hasData(dataList)) {
                    emptyView.loadCompleteNoData(R.mipmap.holder_no_job, "暂无职位");
                } else {
                    emptyView.loadComplete();
                }

            }
        });
    }
}
