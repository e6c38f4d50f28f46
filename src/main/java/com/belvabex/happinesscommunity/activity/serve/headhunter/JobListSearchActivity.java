/*
 * Searches job listings by keyword and shows the results in a paged list whose rows open a job
 * detail screen. The keyboard's search action stores the typed text in key, resets curPage to 1
 * and calls search, and reaching the end of the list calls search again with the same key for the
 * next page. search asks for 20 results a page, and the reply handler appends them to dataList,
 * which the adapter reads. curPage advances only for replies that still match the current page and
 * key. The cancel button leaves the screen.
 */
package com.belvabex.happinesscommunity.activity.serve.headhunter;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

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
import com.belvabex.happinesscommunity.utils.StatusBarCompat;
import com.belvabex.happinesscommunity.utils.StringUtils;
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
 * 搜索
 */

public class JobListSearchActivity extends BaseActivity {

    @Bind(R.id.et_job_search)
    EditText etJobSearch;
    @Bind(R.id.rcv_job_search)
    RefreshRecyclerView rcvJobSearch;
    @Bind(R.id.empty_view)
    LoadView emptyView;

    /**
     * Next page to request for the current key. A new search sets it to 1, and each accepted page
     * raises it by one.
     */
    private int curPage;
    private List<JobBean> dataList;
    /**
     * Label lists built from string arrays. The adapter uses a job's experience, education and
     * salary values as indices into them.
     */
    private List<ChooseItem> yearList;
    private List<ChooseItem> educationList;
    private List<ChooseItem> priseList;
    /**
     * Keyword last submitted from the keyboard. Load-more reuses it, so editing the field without
     * pressing search does not change later pages.
     */
    private String key;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_list_search;
    }

    @Override
    protected void init() {
        StatusBarCompat.compat(this, ContextCompat.getColor(this, R.color.search_gray));
        setTitleVisibility(false);
        dataList = new ArrayList<>();
        yearList = CollectionUtils.arrayToList(getResources().getStringArray(R.array.year_need), -1);
        educationList = CollectionUtils.arrayToList(getResources().getStringArray(R.array.education_need), -1);
        priseList = CollectionUtils.arrayToList(getResources().getStringArray(R.array.prise_need), -1);
        rcvJobSearch.setLayoutManager(new RefreshLinearLayoutManager(this));
        rcvJobSearch.setAdapter(new RecycleCommonAdapter<JobBean>(this,
                dataList, R.layout.job_list_item) {
            @Override
            public void convert(RecycleCommonViewHolder helper,
                                final JobBean item, int position) {
                // getSalary, getJobLifeRequire and getEducationRequire must each be a valid index
                // into its label list, or get throws. The reward is shown as an integer string
                // followed by 元 (yuan).
                helper.setSimpleDraweeView(R.id.sdv_job, item.getEnterpriseLogo())
                        .setText(R.id.tv_job_name, item.getJobName())
                        .setText(R.id.tv_job_price, priseList.get(item.getSalary()).getName())
                        .setText(R.id.tv_job_company, item.getEnterpriseName())
                        .setText(R.id.tv_job_need, yearList.get(item.getJobLifeRequire()).getName() + " " +
                        educationList.get(item.getEducationRequire()).getName())
                        .setText(R.id.tv_recommend_money, StringUtils.doubleToIntegerString(item.getReward()) + "元")
                        .setText(R.id.tv_recommend_time, item.getCreateTime())
                        .setOnItemClickListener(new OnRecycleItemClickListener() {
                            @Override
                            public void itemClick() {
                                // Opens the detail screen with the job id in the ID extra.
                                Intent intent = new Intent(JobListSearchActivity.this, JobInfoDetailActivity.class);
                                intent.putExtra("ID", item.getId());
                                qStartActivity(intent);
                            }
                        });
            }
        });
        etJobSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a new search; other editor actions are
                // ignored.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Reset before search so that the page 1 reply clears the old results.
                    curPage = 1;
                    key = etJobSearch.getText().toString();
                    search();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        rcvJobSearch.addItemDecoration(new RecyclerDivider(this, 1, 2,
                ContextCompat.getColor(this, R.color.gray_background)));
        rcvJobSearch.setLoadDataListener(new RefreshRecyclerView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                // Load-more reuses the stored key and curPage rather than reading the field again.
                search();
            }
        });
    }

    private void search() {
        // A null or empty key sends nothing, so load-more before any search does nothing.
        if (!TextUtils.isEmpty(key)) {
            // Captures this request's page and keyword so the reply can be checked against the
            // state when it arrives.
            final int page = curPage;
            final String reqKey = key;
            showLoading();
            enqueue(createCallService(HeadHunterService.class).getUserJobList
                            (key, curPage, 20),
                    new RetrofitCallbackListener<UserJobListResp>() {
                        @Override
                        public void onSuccess(Call<UserJobListResp> call, UserJobListResp
                                result) {
                            // The loading indicator and the load-more spinner stop for every
                            // reply, including stale ones that are ignored.
                            misLoading();
                            rcvJobSearch.loadMoreComplete();
                            // If the data or its result list is null, or the reply belongs to
                            // an earlier page or keyword, the reply is ignored and curPage is
                            // not advanced.
                            if (page == curPage && TextUtils.equals(reqKey, key)
                                    && result.getData() != null && result.getData().getResultList()
                                    != null) {
                                if (curPage == 1) {
                                    dataList.clear();
                                }
                                if (result.getData().getPageInfo() == null) {
                                    rcvJobSearch.setCanLoadMore(false);
                                } else {
                                    rcvJobSearch.setCanLoadMore(result.getData().getPageInfo().isHasMore());
                                }
                                dataList.addAll(result.getData().getResultList());
                                curPage++;
                                rcvJobSearch.notifyData();
                            }
                            // The empty placeholder shows the search_none text whenever the list
                            // is empty, after a success or a failure.
                            if (!CollectionUtils.hasData(dataList)) {
                                emptyView.loadCompleteNoData(R.mipmap.holder_no_job, R.string.search_none);
                            } else {
                                emptyView.loadComplete();
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            // A failed request keeps curPage, so the next load-more repeats the
                            // same page.
                            misLoading();
                            rcvJobSearch.loadMoreComplete();
                            if (!CollectionUtils.hasData(dataList)) {
                                emptyView.loadCompleteNoData(R.mipmap.holder_no_job, R.string.search_none);
                            } else {
                                emptyView.loadComplete();
                            }
                        }
                    });
        }
    }

    @OnClick(R.id.tv_cancel_search)
    public void onViewClicked() {
        // Cancel behaves like the back key.
        onBackPressed();
    }
}
