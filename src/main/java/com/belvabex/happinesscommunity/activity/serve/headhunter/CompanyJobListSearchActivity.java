/*
 * Lets a company search its own job postings by keyword and manage them from the results. Pressing
 * the keyboard's search action resets paging to page 1 and calls search, which requests 20 jobs at
 * a time for the cached user's enterprise. Each success appends to dataList, advances curPage and
 * refreshes the list, and reaching the end of the list requests the next page. Each row can open
 * the job editor, delete the job or toggle its published status, and delete and toggle ask for
 * confirmation first. Any successful change sets isEdited, which makes leaving the screen report
 * result 1992 to the caller.
 */
package com.belvabex.happinesscommunity.activity.serve.headhunter;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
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
import com.belvabex.happinesscommunity.entity.User;
import com.belvabex.happinesscommunity.entity.resp.JobListResp;
import com.belvabex.happinesscommunity.listen.DialogActionListener;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.HeadHunterService;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.DataCacheManager;
import com.belvabex.happinesscommunity.utils.DensityUtil;
import com.belvabex.happinesscommunity.utils.StatusBarCompat;
import com.belvabex.happinesscommunity.widget.PromptBuilderDialog;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;
import com.belvabex.happinesscommunity.widget.mannger.RefreshLinearLayoutManager;
import com.belvabex.library.commonAdapter.RecycleCommonAdapter;
import com.belvabex.library.commonAdapter.RecycleCommonViewHolder;
import com.belvabex.library.widget.RecyclerDivider;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class CompanyJobListSearchActivity extends BaseActivity {

    @Bind(R.id.et_job_search)
    EditText etJobSearch;
    @Bind(R.id.rcv_job_search)
    RefreshRecyclerView rcvJobSearch;
    @Bind(R.id.empty_view)
    LoadView emptyView;

    /**
     * The search term is captured only when the search action fires, so later typing does not
     * change what load-more fetches until search is pressed again.
     */
    private String key;
    private List<JobBean> dataList;
    private List<ChooseItem> priseList;
    /**
     * The next page to request, 1-based: it is set to 1 for a fresh search and incremented after
     * each successful page, so a failed request leaves it pointing at the same page.
     */
    private int curPage;
    /**
     * Becomes true after any delete, status change or returned edit, is never reset, and is read
     * by onBackPressed.
     */
    private boolean isEdited;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_job_list_search;
    }

    @Override
    protected void init() {
        StatusBarCompat.compat(this, ContextCompat.getColor(this, R.color.search_gray));
        setTitleVisibility(false);
        dataList = new ArrayList<>();
        // Salary labels indexed directly by JobBean.getSalary() in convert, so every job's salary
        // must be a valid index into this list or List.get throws.
        priseList = CollectionUtils.arrayToList(getResources().getStringArray(R.array.prise_need), -1);
        rcvJobSearch.setLayoutManager(new RefreshLinearLayoutManager(this));
        rcvJobSearch.setAdapter(new RecycleCommonAdapter<JobBean>(this, dataList, R.layout.company_job_list_item) {
            @Override
            public void convert(RecycleCommonViewHolder helper, final JobBean item, final int position) {
                helper.setText(R.id.company_job_name, item.getJobName())
                        .setText(R.id.company_job_money, priseList.get(item.getSalary()).getName())
                        .setText(R.id.company_job_mark, item.getRemark())
                        .setText(R.id.company_job_status, item.getStatus() == 0 ? "未发布" : "正在招聘");

                // Status 0 is the state labelled as not published; the action button then offers
                // publishing on the theme background, and any other status offers taking the job
                // down.
                helper.getView(R.id.tv_company_job_action).setBackgroundResource(item.getStatus() == 0 ? R.drawable.main_theme_radius : R.drawable.bottom_btn_2dp_666666);
                ((TextView) helper.getView(R.id.tv_company_job_action)).setTextColor(item.getStatus() == 0 ? ContextCompat.getColor(mContext, R.color.font_main) : ContextCompat.getColor(mContext, R.color.font_white));
                ((TextView) helper.getView(R.id.tv_company_job_action)).setText(item.getStatus() == 0 ? "上架职位" : "下架职位");

                helper.getView(R.id.tv_company_job_edit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), AddJobInfoActivity.class);
                        intent.putExtra("PositionId", item.getId());
                        // Request code 1991 is matched in onActivityResult to reload the results
                        // after the editor reports a change.
                        startActivityForResult(intent, 1991);
                    }
                });

                helper.getView(R.id.tv_company_job_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position comes from bind time, but the delete removes the list entry
                        // with this job's id.
                        deleteJob(item.getId(), position);
                    }
                });

                helper.getView(R.id.tv_company_job_action).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the opposite status: 0 becomes 1 (publish) and any other value
                        // becomes 0 (take down).
                        showJobToUser(item, item.getStatus() == 0 ? 1 : 0);
                    }
                });
            }
        });

        etJobSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search IME action starts a new search; other editor actions do nothing
                // here.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    curPage = 1;
                    key = etJobSearch.getText().toString();
                    search();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

        rcvJobSearch.addItemDecoration(new RecyclerDivider(mContext, LinearLayoutManager.VERTICAL, DensityUtil.dp2px(getContext(), 8), ContextCompat.getColor(getContext(), R.color.gray_background)));
        rcvJobSearch.setLoadDataListener(new RefreshRecyclerView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                // Load more reuses key and curPage, so it fetches the page after the last
                // successful one; before any search, key is null and search returns at once.
                search();
            }
        });
    }

    private void search(){
        // Nothing is requested for an empty key or when no user is cached, and the loading
        // indicator is not shown in either case.
        if(TextUtils.isEmpty(key)){
            return;
        }
        User user = DataCacheManager.getInstance().getUser();
        if (user == null){
            return;
        }
        showLoading();
        // The page size is 20; after the first successful page curPage is 2, so the next call asks
        // for page 2 of the same query.
        enqueue(createCallService(HeadHunterService.class)
                .getCompanyJobList(key, user.getEnterpriseId(), curPage, 20), new RetrofitCallbackListener<JobListResp>() {
            @Override
            public void onSuccess(Call<JobListResp> call, JobListResp result) {
                // Both callbacks first end the load-more state and hide the loading indicator so
                // the list can request again.
                rcvJobSearch.loadMoreComplete();
                misLoading();
                if(result.getData() != null && result.getData().getResultList() != null){
                    // A fresh search (curPage 1) replaces the old results, while later pages
                    // append to them.
                    if(curPage == 1){
                        dataList.clear();
                    }
                    // Without page info the list stops offering load more; otherwise the server's
                    // hasMore flag decides.
                    if (result.getData().getPageInfo() == null){
                        rcvJobSearch.setCanLoadMore(false);
                    } else {
                        rcvJobSearch.setCanLoadMore(result.getData().getPageInfo().isHasMore());
                    }

                    dataList.addAll(result.getData().getResultList());
                    curPage++;
                    rcvJobSearch.notifyData();
                }
                // The empty view reflects the whole list, so a later page with no items still
                // shows the earlier results.
                if(!CollectionUtils.hasData(dataList)){
                    emptyView.loadCompleteNoData(R.mipmap.holder_no_job, R.string.search_none);
                }else {
                    emptyView.loadComplete();
                }
            }

            @Override
            public void onError(String msg) {
                rcvJobSearch.loadMoreComplete();
                misLoading();
                // On failure the list and curPage stay as they were, so the next load-more retries
                // the same page.
                if(!CollectionUtils.hasData(dataList)){
                    emptyView.loadCompleteNoData(R.mipmap.holder_no_job, R.string.search_none);
                }else {
                    emptyView.loadComplete();
                }
            }
        });
    }

    private void deleteJob(final String positionId, final int position){
        new PromptBuilderDialog(getContext())
                .setContent("确定删除该条职位信息？")
                .setNegative(R.string.cancel)
                .setPositive(R.string.confirm)
                .setActionClickListener(new DialogActionListener() {
                    @Override
                    public void confirm(DialogInterface dialog, int which) {
                    enqueue(createCallService(HeadHunterService.class).deleteCompanyJob(positionId), new RetrofitCallbackListener<BaseEntity>() {
                        @Override
                        public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                            // Only the first entry with a matching id is removed; if none matches,
                            // the list is left unchanged but still refreshed.
                            for (int i = 0; i < dataList.size(); i++) {
                                if (TextUtils.equals(dataList.get(i).getId(), positionId)) {
                                    dataList.remove(i);
                                    break;
                                }
                            }
                            rcvJobSearch.notifyData();
                            // The empty view is switched to the no-data state only here; a list
                            // that still has items leaves the empty view as it was.
                            if (!CollectionUtils.hasData(dataList)) {
                                emptyView.loadCompleteNoData(R.mipmap.holder_no_job, R.string.search_none);
                            }
                            isEdited = true;
                        }

                        // A failed delete changes nothing locally and does not set the edit flag.
                        @Override
                        public void onError(String msg) {

                        }
                    });
                    }

                    @Override
                    public void cancel(DialogInterface dialog, int which) {

                    }
                }).show();
    }

    private void showJobToUser(final JobBean job, final int type){
        // type 0 takes the job down and 1 publishes it, and the dialog text is chosen to match.
        String content = type == 0 ? "是否确定下架该条职位？" : "是否确定上架该条职位";
        new PromptBuilderDialog(getContext())
                .setContent(content)
                .setPositive(R.string.confirm)
                .setNegative(R.string.cancel)
                .setActionClickListener(new DialogActionListener() {
                    @Override
                    public void confirm(DialogInterface dialog, int which) {
                        enqueue(createCallService(HeadHunterService.class).updateJob(job.getId(), type), new RetrofitCallbackListener<BaseEntity>() {
                            @Override
                            public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                                // The bound JobBean is updated in place, so the row re-renders
                                // with its new status without a refetch.
                                job.setStatus(type);
                                rcvJobSearch.notifyData();
                                isEdited = true;
                            }

                            @Override
                            public void onError(String msg) {

                            }
                        });
                    }

                    @Override
                    public void cancel(DialogInterface dialog, int which) {

                    }
                }).show();
    }

    @OnClick(R.id.tv_cancel_search)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Result 1992 is set only when something changed, and the activity finishes directly
        // instead of running the base back handling.
        if (isEdited){
            setResult(1992);
        }
        finish();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the job editor returns 1992 for a request started here, results reload from page 1
        // with the same key, and the change is passed on to this screen's caller.
        if (requestCode == 1991 && resultCode == 1992){
            isEdited = true;
            curPage = 1;
            search();
        }
    }
}
