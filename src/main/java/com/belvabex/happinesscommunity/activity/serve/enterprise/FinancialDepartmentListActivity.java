/*
 * Lists the financial products of the department whose title arrives in the TITTLE intent extra,
 * with pull-to-refresh and paged load-more. init shows the title, wires the adapter over
 * departmentList and the load-more listener, then calls onRefresh. onRefresh waits briefly, resets
 * curPage to 1 and calls getData. getData picks one of two list requests by comparing the title
 * with two string resources and enqueues it. The callback replaces the list on page 1, appends on
 * later pages, advances curPage and updates the empty view.
 */
package com.belvabex.happinesscommunity.activity.serve.enterprise;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;

import butterknife.Bind;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.resp.EnterpriseFinancialListResp;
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
import com.belvabex.library.listener.OnRecycleItemClickListener;
import com.belvabex.library.widget.RecyclerDivider;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * description: 金融科室
 */
public class FinancialDepartmentListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.empty_view_my_order_list)
    LoadView emptyView;
    @Bind(R.id.refresh_business_department)
    RefreshRecyclerView recycleBusinessDepartment;
    @Bind(R.id.srf_business_department)
    SwipeRefreshLayout refreshLayout;
    /**
     * Next page to request. It is reset to 1 by onRefresh and advanced after each response that
     * carries data.
     */
    private int curPage;
    private String department;//被点击的科室
    RecycleCommonAdapter<EnterpriseFinancialListResp.DataBean.ResultListBean> departmentAdapter;
    List<EnterpriseFinancialListResp.DataBean.ResultListBean> departmentList = new ArrayList<>();
    /**
     * Holds the request last built by getData. If the title matches neither resource it stays
     * null, and no request is ever sent.
     */
    Call<EnterpriseFinancialListResp> call;

    @Override
    protected int getLayoutId() {

        return R.layout.activity_business_department;
    }

    @Override
    protected void init() {
        // The title labels the screen and also decides, in getData, which list request is made.
        department = StringUtils.newString(getIntent().getStringExtra("TITTLE"));
        StyleUtil.titleBackKey(this, department);

        refreshLayout.setOnRefreshListener(this);
        recycleBusinessDepartment.setLayoutManager(new RefreshLinearLayoutManager(this));
        recycleBusinessDepartment.setHasFixedSize(true);
        recycleBusinessDepartment.setItemAnimator(new DefaultItemAnimator());
        departmentAdapter = new RecycleCommonAdapter<EnterpriseFinancialListResp.DataBean.ResultListBean>(mContext, departmentList, R.layout.item_bank_loan) {
            @Override
            public void convert(RecycleCommonViewHolder helper, EnterpriseFinancialListResp.DataBean.ResultListBean item, int position) {

                setItemData(helper, item);
            }
        };
        recycleBusinessDepartment.setAdapter(departmentAdapter);
        recycleBusinessDepartment.addItemDecoration(new RecyclerDivider(mContext, 1, 1, ContextCompat.getColor(getContext(), R.color.shallow_divider)));
        recycleBusinessDepartment.setLoadDataListener(new RefreshRecyclerView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                getData();
            }
        });

        // Starts the first load as page 1 with the spinner shown.
        onRefresh();
    }

    private void setItemData(RecycleCommonViewHolder helper, final EnterpriseFinancialListResp.DataBean.ResultListBean item) {
        helper.setText(R.id.tv_bank_name, item.bankName)
                .setText(R.id.tv_bank_address, item.departmentName)
                .setText(R.id.tv_bank_tittle, item.lowLimit+"万起购, 利率最高"+item.highRate+"%")
                .setSimpleDraweeView(R.id.sdv_icon, StringUtils.newString(item.icon));
        // Tapping a row opens the product detail, passing the item's manageProductId.
        helper.setOnItemClickListener(new OnRecycleItemClickListener() {
            @Override
            public void itemClick() {
                Intent i = new Intent(mContext, EnterpriseFinancialDetailActivity.class);
                i.putExtra("manageProductId", StringUtils.newString(item.manageProductId));
                startActivity(i);
            }
        });
    }

    @Override
    public void onRefresh() {
        // After a delay of 100, shows the spinner and reloads from page 1. Any exception is
        // printed and swallowed.
        DelayUtils.doAfterDelay(100, new DelayUtils.DelayDoListener() {
            @Override
            public void doAction() {
                try {
                    refreshLayout.setRefreshing(true);
                    curPage = 1;
                    getData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void getData() {
        EnterpriseService service = createCallService(EnterpriseService.class);
        // Matches by exact string equality with the localized resource text. Both branches ask for
        // 20 items per page.
        if (department.equals(getResources().getString(R.string.park_business_department))) {
            call = service.getParkFinancialList( curPage, 20);
        } else if (department.equals(getResources().getString(R.string.other_business_department))) {
            call = service.getOtherFinancialList(curPage, 20);
        }

        // Skips the request when no department branch matched, leaving the spinner state as it
        // was.
        if (null != call) {
            enqueue(call, new RetrofitCallbackListener<EnterpriseFinancialListResp>() {
                @Override
                public void onSuccess(Call<EnterpriseFinancialListResp> call, EnterpriseFinancialListResp result) {
                    try {
                        // Stops both the spinner and the load-more footer, because this callback
                        // serves both refresh and load-more.
                        refreshLayout.setRefreshing(false);
                        recycleBusinessDepartment.loadMoreComplete();
                        if (result.data != null) {
                            // Page 1 replaces the list and later pages append. pageInfo.hasMore
                            // controls further loading, and a missing pageInfo turns it off.
                            if (curPage == 1) {
                                departmentList.clear();
                            }
                            if (result.data.pageInfo == null) {
                                recycleBusinessDepartment.setCanLoadMore(false);
                            } else {
                                recycleBusinessDepartment.setCanLoadMore(result.data.pageInfo.hasMore);
                            }
                            departmentList.addAll(result.data.resultList);
                            // For example, once the first refresh succeeds curPage becomes 2, so
                            // the next scroll to the end loads page 2. A response without data
                            // leaves the page number unchanged.
                            curPage++;
                            recycleBusinessDepartment.notifyData();
                        }
                        // Shows the department-specific placeholder only when no rows are loaded
                        // at all.
                        if (!CollectionUtils.hasData(departmentList)) {
                            emptyView.loadCompleteNoData(R.mipmap.holder_no_department, R.string.no_department);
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
                        // On failure the loaded rows and page number stay as they were, so
                        // retrying load-more asks for the same page.
                        refreshLayout.setRefreshing(false);
                        recycleBusinessDepartment.loadMoreComplete();
                        if (!CollectionUtils.hasData(departmentList)) {
                            emptyView.loadCompleteNoData(R.mipmap.holder_no_department, R.string.no_department);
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
}
