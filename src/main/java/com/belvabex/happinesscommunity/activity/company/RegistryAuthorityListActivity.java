/*
 * Shows a paged list of employees waiting for review in the company taken from SePref, and lets
 * each row be passed or rejected. init wires the pull-to-refresh and builds the adapter, then
 * calls onRefresh. After a 100 ms delay, onRefresh resets curPage to 1 and calls reviewAuthorize,
 * and load-more calls the same method with curPage as the last successful page left it. Page 1
 * replaces AuthorityList and later pages append to it. A tap on pass or reject goes to
 * employeeReview, which records the outcome by item id in reviewedStatus so that convert draws
 * that row as decided.
 */
package com.belvabex.happinesscommunity.activity.company;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.entity.resp.ReviewAuthorizationResp;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.EnterpriseService;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.DelayUtils;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;
import com.belvabex.happinesscommunity.widget.mannger.RefreshLinearLayoutManager;
import com.belvabex.library.commonAdapter.RecycleCommonAdapter;
import com.belvabex.library.commonAdapter.RecycleCommonViewHolder;
import com.belvabex.library.widget.RecyclerDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 企业员工待审核列表
 */
public class RegistryAuthorityListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{

    @Bind(R.id.empty_view_list_check)
    LoadView emptyView;
    @Bind(R.id.refresh_enterprise_check)
    RefreshRecyclerView refreshRecyclerView;
    @Bind(R.id.srf_enterprise_check)
    SwipeRefreshLayout refreshLayout;
    /**
     * Backs the adapter directly, so changing it and then calling notifyData redraws the rows; it
     * is cleared only when a page-1 response arrives.
     */
    List<ReviewAuthorizationResp.DataBean.ResultListBean> AuthorityList = new ArrayList<>();
    RecycleCommonAdapter<ReviewAuthorizationResp.DataBean.ResultListBean> adapter;
    /**
     * Status label of each reviewed row, keyed by item id.
     */
    private final Map<String, String> reviewedStatus = new HashMap<>();
    /**
     * Next page to request: onRefresh sets it to 1 and each response with data increments it, so
     * after a refresh loads page 1 it is 2 and load-more asks for page 2.
     */
    private int curPage;
    private final int PAGE_SIZE = 12;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_authority_list;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "待审核");
        refreshLayout.setOnRefreshListener(this);
        initRecycleView();
        // The adapter must exist before this first load, because the response handler calls
        // notifyData; loading through onRefresh also shows the spinner.
        onRefresh();
    }

    private void initRecycleView() {
        refreshRecyclerView.setLayoutManager(new RefreshLinearLayoutManager(this));
        refreshRecyclerView.setHasFixedSize(true);
        refreshRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Binds each ResultListBean to one item row: avatar, sex icon, name, and either the
        // pass/reject buttons or the recorded status.
        adapter = new RecycleCommonAdapter<ReviewAuthorizationResp.DataBean.ResultListBean>(mContext, AuthorityList, R.layout.item_enterprise_audits_detail) {
            @Override
            public void convert(final RecycleCommonViewHolder helper, final ReviewAuthorizationResp.DataBean.ResultListBean item, int position) {
                SimpleDraweeView headView = (SimpleDraweeView) helper.getView(R.id.head);
                headView.setImageURI(StringUtils.newString(item.headPicName));
                ImageView ivSex = (ImageView) helper.getView(R.id.iv_sex);
                if (1 == item.sex){  //1男生，2：女生，其他未设置
                    ivSex.setBackgroundResource(R.mipmap.male_icon);
                } else if (2 == item.sex){
                    ivSex.setBackgroundResource(R.mipmap.female_icon);
                }else {
                    ivSex.setBackgroundResource(R.mipmap.none_sex);
                }
                // The buttons and tv_status are set from the item's review state on every bind,
                // so a reused row never keeps another row's "已通过" or "已拒绝" state.
                String reviewed = reviewedStatus.get(StringUtils.newString(item.id));
                helper.setViewVisible(R.id.rl_reject_pass, reviewed == null);
                helper.setViewVisible(R.id.tv_status, reviewed != null);
                if (reviewed != null) {
                    helper.setText(R.id.tv_status, reviewed);
                }
                helper.setText(R.id.tv_customer_name, item.userName);
                // Listeners are set again on every bind, so each one captures the item and holder
                // currently shown in that row.
                helper.getView(R.id.tv_reject).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // "2" rejects and "1" passes, as employeeReview expects. The review state
                        // is kept by item id, so only this item's row changes afterwards.
                        employeeReview(helper, StringUtils.newString(item.id), "2");
                    }
                });
                helper.getView(R.id.tv_pass).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        employeeReview(helper, StringUtils.newString(item.id), "1");
                    }
                });
            }
        };
        refreshRecyclerView.setAdapter(adapter);
        refreshRecyclerView.addItemDecoration(new RecyclerDivider(mContext, LinearLayoutManager.VERTICAL, 1, ContextCompat.getColor(getContext(), R.color.shallow_divider)));
        // Load-more requests the page in curPage; it runs with the same parameters as a refresh
        // except that curPage is not reset.
        refreshRecyclerView.setLoadDataListener(new RefreshRecyclerView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                reviewAuthorize();
            }
        });
    }
    @Override
    public void onRefresh() {
        // The work runs after 100 ms, and any exception inside it is caught and printed rather
        // than thrown.
        DelayUtils.doAfterDelay(100, new DelayUtils.DelayDoListener() {
            @Override
            public void doAction() {
                try {
                    refreshLayout.setRefreshing(true);
                    // curPage is reset before the request so that the success handler treats the
                    // response as page 1 and clears the old rows.
                    curPage = 1;
                    reviewAuthorize();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 待审核
     */
    private void reviewAuthorize() {
        // Every value is sent as a string; status is always "0" and pageSize is PAGE_SIZE, so each
        // page asks for 12 items.
        Map<String, String> param = new HashMap<>();
        param.put("curPage", "" + curPage);
        param.put("enterpriseId", SePref.getCompanyId());
        param.put("pageSize", PAGE_SIZE + "");
        param.put("status", "0");
        enqueue(createCallService(EnterpriseService.class).reviewAuthorization(param), new RetrofitCallbackListener<ReviewAuthorizationResp>() {
            @Override
            public void onSuccess(Call<ReviewAuthorizationResp> call, ReviewAuthorizationResp result) {
                try {
                    // Both the refresh spinner and the load-more state are stopped first, whether
                    // or not the response holds data.
                    refreshLayout.setRefreshing(false);
                    refreshRecyclerView.loadMoreComplete();
                    if (null != result.data) {
                        if (curPage == 1) {
                            AuthorityList.clear();
                        }
                        // With no pageInfo, load-more is turned off; otherwise hasMore decides
                        // whether scrolling to the end asks for another page.
                        if (result.data.pageInfo == null) {
                            refreshRecyclerView.setCanLoadMore(false);
                        } else {
                            refreshRecyclerView.setCanLoadMore(result.data.pageInfo.hasMore);
                        }
                        AuthorityList.addAll(result.data.resultList);
                        // curPage advances only when data is present, so a response without data
                        // leaves it unchanged and the next load-more asks for the same page again.
                        curPage++;
                        refreshRecyclerView.notifyData();
                    }
                    // The empty or loaded state depends on the whole accumulated list, not on this
                    // page alone: an empty later page still shows the rows already loaded.
                    if (!CollectionUtils.hasData(AuthorityList)) {
                        emptyView.loadCompleteNoData(R.mipmap.holder_no_common, "暂无信息");
                    } else {
                        emptyView.loadComplete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                // On error curPage is left as it was, so a later load-more retries the same page.
                refreshLayout.setRefreshing(false);
                refreshRecyclerView.loadMoreComplete();
                if (!CollectionUtils.hasData(AuthorityList)) {
                    emptyView.loadCompleteNoData(R.mipmap.holder_no_common, "暂无信息");
                } else {
                    emptyView.loadComplete();
                }
            }
        });
    }

    /**
     * 审批
     *
     * @param status 1通过，2拒绝
     */
    private void employeeReview(final RecycleCommonViewHolder helper, final String id, final String status) {
        // The loading indicator is shown before the request and dismissed by misLoading in both
        // callbacks.
        showLoading();
        enqueue(createCallService(EnterpriseService.class).checkStaff(SePref.getCompanyId(), id, status), new RetrofitCallbackListener<BaseEntity>() {
            @Override
            public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                misLoading();
                try {
                    // The status code becomes a label: "2" records 已拒绝, "1" records 已通过, and any
                    // other value records nothing, so the row keeps its buttons.
                    if ("2".equals(status)) {
                        reviewedStatus.put(id, "已拒绝");
                    } else if ("1".equals(status)) {
                        reviewedStatus.put(id, "已通过");
                    }
                    // The tapped holder shows the result at once; notifyData then rebinds every
                    // row from reviewedStatus, so a holder recycled meanwhile shows its own item.
                    if (reviewedStatus.containsKey(id)) {
                        helper.setViewVisible(R.id.rl_reject_pass, false);
                        helper.setText(R.id.tv_status, reviewedStatus.get(id));
                        helper.setViewVisible(R.id.tv_status, true);
                    }
                    refreshRecyclerView.notifyData();
                    // Result code 2017 is set after each successful review, so the caller can tell
                    // that at least one review happened.
                    setResult(2017);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                // On failure reviewedStatus is left unchanged, so the row keeps its buttons and
                // the review can be tried again.
                misLoading();
            }
        });
    }

}
