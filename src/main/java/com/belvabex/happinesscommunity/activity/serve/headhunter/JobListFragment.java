/*
 * Shows the current user's enterprise job postings in a paged, pull-to-refresh list and lets the
 * user add, edit, delete, publish or withdraw them. onCreateView inflates the layout once, and
 * init wires the adapter and the load-more listener and then starts a first onRefresh. onRefresh
 * resets curPage to 1, and getJobList fetches 20 items a page and appends them to dataList, which
 * the adapter reads. Row buttons open dialogs whose confirmed server calls change dataList in
 * place. The add, edit and search screens are started with request code 1991 so that
 * onActivityResult can reload from page one.
 */
package com.belvabex.happinesscommunity.activity.serve.headhunter;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.BaseFragment;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.ChooseItem;
import com.belvabex.happinesscommunity.entity.JobBean;
import com.belvabex.happinesscommunity.entity.User;
import com.belvabex.happinesscommunity.entity.resp.JobListResp;
import com.belvabex.happinesscommunity.entity.resp.LinkManResp;
import com.belvabex.happinesscommunity.listen.DialogActionListener;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.HeadHunterService;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.DataCacheManager;
import com.belvabex.happinesscommunity.utils.DelayUtils;
import com.belvabex.happinesscommunity.utils.DensityUtil;
import com.belvabex.happinesscommunity.utils.ProgressDialogUtils;
import com.belvabex.happinesscommunity.widget.PromptBuilderDialog;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;
import com.belvabex.happinesscommunity.widget.mannger.RefreshLinearLayoutManager;
import com.belvabex.library.commonAdapter.RecycleCommonAdapter;
import com.belvabex.library.commonAdapter.RecycleCommonViewHolder;
import com.belvabex.library.widget.RecyclerDivider;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Implements OnRefreshListener so that the swipe layout's pull gesture calls onRefresh.
 */
public class JobListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.rcv_resume)
    RefreshRecyclerView rcvResume;
    @Bind(R.id.swf_resume)
    SwipeRefreshLayout swfResume;
    @Bind(R.id.empty_view)
    LoadView emptyView;
    /**
     * Kept across view re-creation, so the layout is inflated and init runs only once per fragment
     * instance, and dataList and the adapter are kept when the view comes back.
     */
    View rootView;

    /**
     * Number of the next page to request. onRefresh sets it to 1 and each accepted page raises it
     * by one, so after two loaded pages it is 3.
     */
    private int curPage;
    /**
     * Rows shown by the adapter. The list is only ever changed in place, and each change is
     * followed by rcvResume.notifyData.
     */
    private List<JobBean> dataList;
    /**
     * Salary labels from the prise_need array; a job's salary value is used as an index into this
     * list.
     */
    private List<ChooseItem> priseList;

    /**
     * Attaches an empty argument Bundle; this class reads no arguments.
     */
    public static JobListFragment newInstance() {
        JobListFragment fragment = new JobListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflating and init happen only on the first call, so a re-created view does not add
        // listeners or start a second initial load.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_job_list, container, false);
            ButterKnife.bind(this, rootView);
            init();
        }
        // Binds again on every call because onDestroyView unbinds and nulls the view fields while
        // the cached rootView is returned again.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void init() {
        dataList = new ArrayList<>();
        // Built before the adapter because convert reads it for every row.
        priseList = CollectionUtils.arrayToList(getResources().getStringArray(R.array.prise_need), -1);
        swfResume.setOnRefreshListener(this);
        rcvResume.setLayoutManager(new RefreshLinearLayoutManager(getContext()));
        rcvResume.setAdapter(new RecycleCommonAdapter<JobBean>(getContext(), dataList, R.layout.company_job_list_item) {
            @Override
            public void convert(RecycleCommonViewHolder helper, final JobBean item, final int position) {
                // getSalary must be a valid index into priseList, or get throws. Status 0 shows
                // 未发布 (not published) and any other value shows 正在招聘 (recruiting).
                helper.setText(R.id.company_job_name, item.getJobName())
                        .setText(R.id.company_job_money, priseList.get(item.getSalary()).getName())
                        .setText(R.id.company_job_mark, item.getRemark())
                        .setText(R.id.company_job_status, item.getStatus() == 0 ? "未发布" : "正在招聘");
                // The action button follows the same status test. Status 0 gets the theme
                // background and the label 上架职位 (publish), and any other value gets the gray style
                // and 下架职位 (withdraw).
                helper.getView(R.id.tv_company_job_action).setBackgroundResource(item.getStatus() == 0 ?
                        R.drawable.main_theme_radius : R.drawable.bottom_btn_2dp_666666);
                ((TextView) helper.getView(R.id.tv_company_job_action)).setTextColor(item.getStatus() == 0 ?
                        ContextCompat.getColor(mContext, R.color.font_main) : ContextCompat.getColor(mContext, R.color.font_white));
                ((TextView) helper.getView(R.id.tv_company_job_action)).setText(item.getStatus() == 0 ? "上架职位" : "下架职位");
                // Editing passes the job id as PositionId to the same screen used for adding a
                // job.
                helper.getView(R.id.tv_company_job_edit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getContext(), AddJobInfoActivity.class);
                        intent.putExtra("PositionId", item.getId());
                        startActivityForResult(intent, 1991);
                    }
                });
                helper.getView(R.id.tv_company_job_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The row position is passed along, but deleteJob finds the row to remove
                        // by id.
                        deleteJob(item.getId(), position);
                    }
                });
                helper.getView(R.id.tv_company_job_action).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the target status: 0 becomes 1 and any other value becomes 0. For
                        // example, a recruiting job with status 1 is sent 0 to withdraw it.
                        showJobToUser(item, item.getStatus() == 0 ? 1 : 0);
                    }
                });
            }
        });
        // The divider gets 8 dp converted to pixels for the screen density, together with the gray
        // background color.
        rcvResume.addItemDecoration(new RecyclerDivider(mContext, 1,
                DensityUtil.dp2px(getContext(), 8), ContextCompat.getColor(getContext(), R
                .color.gray_background)));
        // Reaching the end of the list requests the page held in curPage, so load-more continues
        // from the last accepted page.
        rcvResume.setLoadDataListener(new RefreshRecyclerView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                getJobList();
            }
        });
        // Starts the first load as soon as the list is set up.
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, so callbacks that arrive later must check for this, as the
        // delayed action in onRefresh does.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.lv_add_job, R.id.fl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lv_add_job:
                // Shows a progress dialog while the enterprise contact info is fetched, and both
                // callbacks dismiss it.
                ProgressDialogUtils.show(getContext(), "");
                enqueue(createCallService(HeadHunterService.class).getLinkManInfo(
                        DataCacheManager.getInstance().getUser().getEnterpriseId()),
                        new RetrofitCallbackListener<LinkManResp>() {
                            @Override
                            public void onSuccess(Call<LinkManResp> call, LinkManResp result) {
                                ProgressDialogUtils.dismiss();
                                // Null data means the enterprise has no recruiting contact yet, so
                                // the user is offered the contact edit screen instead of the add
                                // form.
                                if (result.getData() == null) {
                                    new PromptBuilderDialog(getContext())
                                            .setContent("企业招聘联系人信息尚未填写，请先填写信息再发布招聘职位信息。")
                                            .setPositive("去填写").setNegative("取消")
                                            .setActionClickListener(new DialogActionListener() {
                                                @Override
                                                public void confirm(DialogInterface dialog, int which) {
                                                    qStartActivity(JobConnecterEditActivity.class);
                                                }

                                                @Override
                                                public void cancel(DialogInterface dialog, int which) {

                                                }
                                            }).show();
                                } else {
                                    Intent intents = new Intent(getContext(), AddJobInfoActivity.class);
                                    startActivityForResult(intents, 1991);
                                }
                            }

                            @Override
                            public void onError(String msg) {
                                ProgressDialogUtils.dismiss();
                            }
                        });
                break;
            case R.id.fl_search:
                Intent intent = new Intent(getContext(), CompanyJobListSearchActivity.class);
                startActivityForResult(intent, 1991);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The work runs after a 100 ms delay and first checks that the fragment is still attached
        // and bound. The view may have been destroyed in between, and swfResume would then be
        // null.
        DelayUtils.doAfterDelay(100, new DelayUtils.DelayDoListener() {
            @Override
            public void doAction() {
                if (getActivity() == null || swfResume == null) {
                    return;
                }
                swfResume.setRefreshing(true);
                // Resetting to 1 makes getJobList clear dataList only when the reply arrives, so
                // the old rows stay visible during the reload.
                curPage = 1;
                getJobList();
            }
        });
    }

    private void getJobList() {
        User user = DataCacheManager.getInstance().getUser();
        // Records which page this request asked for, so it can be compared with curPage when the
        // reply comes.
        final int page = curPage;
        // With no cached user, no request is sent.
        if (user != null) {
            enqueue(createCallService(HeadHunterService.class).getCompanyJobList(null,
                    user.getEnterpriseId(),
                    curPage, 20),
                    new RetrofitCallbackListener<JobListResp>() {
                        @Override
                        public void onSuccess(Call<JobListResp> call, JobListResp result) {
                            // A reply for a page other than the current one is dropped. If page 3
                            // is in flight and a refresh sets curPage to 1, the page 3 reply finds
                            // curPage 1 and returns, leaving the spinners for the page 1 reply to
                            // stop.
                            if (page != curPage) {
                                return;
                            }
                            swfResume.setRefreshing(false);
                            rcvResume.loadMoreComplete();
                            // A reply without data or a result list changes neither dataList nor
                            // curPage, so the next load-more asks for the same page again.
                            if (result.getData() != null && result.getData().getResultList() != null) {
                                if (curPage == 1) {
                                    dataList.clear();
                                }
                                // Without page info, no further pages are requested.
                                if (result.getData().getPageInfo() == null) {
                                    rcvResume.setCanLoadMore(false);
                                } else {
                                    rcvResume.setCanLoadMore(result.getData().getPageInfo().isHasMore());
                                }
                                dataList.addAll(result.getData().getResultList());
                                curPage++;
                                rcvResume.notifyData();
                            }
                            // The empty placeholder depends on the whole list, so a failed or
                            // empty later page keeps showing the rows already loaded.
                            if (!CollectionUtils.hasData(dataList)) {
                                emptyView.loadCompleteNoData(R.mipmap.holder_no_job, "暂无职位");
                            } else {
                                emptyView.loadComplete();
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            // Errors stop both spinners but leave curPage unchanged, so a retry
                            // requests the same page.
                            swfResume.setRefreshing(false);
                            rcvResume.loadMoreComplete();
                            if (!CollectionUtils.hasData(dataList)) {
                                emptyView.loadCompleteNoData(R.mipmap.holder_no_job, "暂无职位");
                            } else {
                                emptyView.loadComplete();
                            }
                        }
                    });
        }
    }

    /**
     * Asks for confirmation and then deletes the job on the server by positionId. Only a
     * successful call removes the first row with that id locally and redraws the list; a failed
     * call changes nothing.
     */
    private void deleteJob(final String positionId, final int position) {
        new PromptBuilderDialog(getContext())
                .setContent("确定删除该条职位信息？")
                .setNegative(R.string.cancel).setPositive(R.string.confirm)
                .setActionClickListener(new DialogActionListener() {
                    @Override
                    public void confirm(DialogInterface dialog, int which) {
                        enqueue(createCallService(HeadHunterService.class).deleteCompanyJob
                                (positionId), new RetrofitCallbackListener<BaseEntity>() {
                            @Override
                            public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                                // The row is found by id, so the removal does not depend on the
                                // position the row had when it was drawn.
                                for (int i = 0; i < dataList.size(); i++) {
                                    if (positionId.equals(dataList.get(i).getId())) {
                                        dataList.remove(i);
                                        break;
                                    }
                                }
                                rcvResume.notifyData();
                                // Only the no-data state is updated here, so the placeholder
                                // appears when the last job is removed.
                                if (!CollectionUtils.hasData(dataList)) {
                                    emptyView.loadCompleteNoData(R.mipmap.holder_no_job, "暂无职位");
                                }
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

    /**
     * type is the new status to set, 0 to withdraw and 1 to publish, and it also picks the prompt
     * text. On success the status is written into the same JobBean and the list is redrawn without
     * a reload. Errors leave the status unchanged.
     */
    private void showJobToUser(final JobBean job, final int type) {
        String s = type == 0 ? "是否确定下架该条职位？" : "是否确定上架该条职位";
        new PromptBuilderDialog(getContext()).setContent(s).setPositive(R.string.confirm).setNegative(R.string.cancel)
                .setActionClickListener(new DialogActionListener() {
                    @Override
                    public void confirm(DialogInterface dialog, int which) {
                        enqueue(createCallService(HeadHunterService.class).updateJob(job.getId(), type), new RetrofitCallbackListener<BaseEntity>() {
                            @Override
                            public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                                job.setStatus(type);
                                rcvResume.notifyData();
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each screen this fragment starts uses request code 1991, so any of them returning result
        // code 1992 reloads the list from page one. Any other result is ignored.
        if (requestCode == 1991 && resultCode == 1992)
            onRefresh();
    }
}
