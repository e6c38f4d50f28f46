/*
 * Paged list of bank lending products for one business department. The department's title arrives
 * in the "TITTLE" extra and also decides which list endpoint is called. init sets up the recycler,
 * adapter, divider and load-more callback, then calls onRefresh, which after a 100 ms delay resets
 * curPage to 1 and fetches. getData asks for page curPage with 20 items. Each accepted response
 * appends to departmentList, advances curPage, records whether more pages exist and switches the
 * empty view. Tapping a row opens BankLendDetailActivity for that product.
 */
package com.belvabex.happinesscommunity.activity.serve.enterprise;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.resp.EnterpriseLendListResp;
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

public class LendDepartmentListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.srf_business_department)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.refresh_business_department)
    RefreshRecyclerView recycleBusinessDepartment;
    @Bind(R.id.empty_view_my_order_list)
    LoadView emptyView;
    private String department;
    /**
     * The most recent request; onSuccess drops responses that belong to any other request.
     */
    Call<EnterpriseLendListResp> call;
    RecycleCommonAdapter<EnterpriseLendListResp.DataBean.ResultListBean> departmentAdapter;
    List<EnterpriseLendListResp.DataBean.ResultListBean> departmentList = new ArrayList<>();
    /**
     * Next page to request, starting at 1; incremented after each page is added.
     */
    private int curPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_department;
    }

    @Override
    protected void init() {
        department = StringUtils.newString(getIntent().getStringExtra("TITTLE"));
        StyleUtil.titleBackKey(this, department);
        refreshLayout.setOnRefreshListener(this);

        recycleBusinessDepartment.setLayoutManager(new RefreshLinearLayoutManager(this));
        recycleBusinessDepartment.setHasFixedSize(true);
        recycleBusinessDepartment.setItemAnimator(new DefaultItemAnimator());
        departmentAdapter = new RecycleCommonAdapter<EnterpriseLendListResp.DataBean.ResultListBean>(mContext, departmentList, R.layout.item_bank_loan) {
            @Override
            public void convert(RecycleCommonViewHolder helper, EnterpriseLendListResp.DataBean.ResultListBean item, int position) {
                setItemData(helper, item);
            }
        };
        this.recycleBusinessDepartment.setAdapter(departmentAdapter);
        /**
         * 添加分割线
         */
        recycleBusinessDepartment.addItemDecoration(new RecyclerDivider(mContext, LinearLayoutManager.VERTICAL,
                1, ContextCompat.getColor(getContext(), R.color.shallow_divider)));
        // Scrolling to the end calls getData with the current curPage, which already points past
        // the last page loaded.
        recycleBusinessDepartment.setLoadDataListener(new RefreshRecyclerView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                getData();
            }
        });
        onRefresh();
    }

    private void setItemData(RecycleCommonViewHolder helper, final EnterpriseLendListResp.DataBean.ResultListBean item) {
        // The third line joins lowLimit and lowRate into one text; for example, lowLimit 5 and
        // lowRate 3.2 give "5万起购, 利率最低3.2%".
        helper.setText(R.id.tv_bank_name, item.bankName)
                .setText(R.id.tv_bank_address, item.departmentName)
                .setText(R.id.tv_bank_tittle, item.lowLimit + "万起购, 利率最低" + item.lowRate + "%")
                .setSimpleDraweeView(R.id.sdv_icon, StringUtils.newString(item.icon));
        // The item is captured as final, so the click opens the detail screen for this row's own
        // lendProductId.
        helper.setOnItemClickListener(new OnRecycleItemClickListener() {
            @Override
            public void itemClick() {
                Intent intent = new Intent(mContext, BankLendDetailActivity.class);
                intent.putExtra("lendProductId", StringUtils.newString(item.lendProductId));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRefresh() {
        // After 100 ms the spinner is shown, paging restarts at page 1 and the first page is
        // fetched; any exception in that step is printed and ignored.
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
        // The department title is compared with two string resources to choose the park list or
        // the other list. If it matches neither, call keeps its earlier value, which is null
        // before any request, and nothing is sent.
        if (department.equals(getResources().getString(R.string.park_business_department))) {
            call = service.getParkLendList(curPage, 20);
        } else if (department.equals(getResources().getString(R.string.other_business_department))) {
            call = service.getOtherLendList(curPage, 20);
        }
        if (call != null) {
            // The request is captured so its response can be checked against the field, which a
            // later getData may have replaced. For example, a refresh fired while page 3 is
            // loading sets call to a new page-1 request, and the page-3 reply is then ignored.
            final Call<EnterpriseLendListResp> requestCall = call;
            enqueue(call, new RetrofitCallbackListener<EnterpriseLendListResp>() {
                @Override
                public void onSuccess(Call<EnterpriseLendListResp> call, EnterpriseLendListResp result) {
                    try {
                        if (requestCall != LendDepartmentListActivity.this.call) {
                            return;
                        }
                        // Both the pull spinner and the load-more footer are stopped whether or
                        // not data came back.
                        refreshLayout.setRefreshing(false);
                        recycleBusinessDepartment.loadMoreComplete();
                        if (result.data != null) {
                            // A page-1 response replaces the list rather than adding to it.
                            if (curPage == 1) {
                                departmentList.clear();
                            }
                            // Without pageInfo, load-more is turned off.
                            if (result.data.pageInfo == null) {
                                recycleBusinessDepartment.setCanLoadMore(false);
                            } else {
                                recycleBusinessDepartment.setCanLoadMore(result.data.pageInfo.hasMore);
                            }
                            departmentList.addAll(result.data.resultList);
                            // For example, after pages 1 and 2 are added curPage is 3, the page
                            // the next load-more asks for.
                            curPage++;
                            recycleBusinessDepartment.notifyData();
                        }
                        // The no-department placeholder shows only when the list holds nothing
                        // after this response.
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
