/*
 * Lists a user's after-sale records page by page, with swipe-to-refresh and load-more both ending
 * in requestData. curPage is shared state: onRefresh resets it to 1, and requestData advances it
 * after each non-empty page. requestData also ignores replies for a page that is no longer
 * current. Tapping a row opens CustomerScheduleActivity for that record, and a return with result
 * code 2 reloads from page 1. Leaving this screen always reports RESULT_OK.
 */
package com.belvabex.happinesscommunity.activity.customerServer;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Bind;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.AfterSaleLists;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.OrderService;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.DelayUtils;
import com.belvabex.happinesscommunity.utils.OrderUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;
import com.belvabex.happinesscommunity.widget.mannger.RefreshLinearLayoutManager;
import com.belvabex.library.commonAdapter.RecycleCommonAdapter;
import com.belvabex.library.commonAdapter.RecycleCommonViewHolder;
import com.belvabex.library.listener.OnRecycleItemClickListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class SingleCustomerListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    @Bind(R.id.lv_single)
    RefreshRecyclerView lvSingle;
    @Bind(R.id.empty_view)
    LoadView emptyView;
    @Bind(R.id.swf_single)
    SwipeRefreshLayout swfSingle;

    /**
     * This list backs the adapter directly, so every change is followed by lvSingle.notifyData.
     */
    private List<AfterSaleLists.DataBean.ResultListBean> infoList;
    private String id;
    /**
     * Next page to ask for. It is 1 before the first request because init ends with onRefresh.
     */
    private int curPage;
    private String userId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_single;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "售后记录");
        id = getIntent().getStringExtra("id");
        userId  =getIntent().getStringExtra("userId");
        infoList = new ArrayList<>();
        swfSingle.setOnRefreshListener(this);
        lvSingle.setLayoutManager(new RefreshLinearLayoutManager(getContext()));
        lvSingle.setHasFixedSize(true);
        lvSingle.setAdapter(new RecycleCommonAdapter<AfterSaleLists.DataBean.ResultListBean>(this, infoList, R.layout.item_after_sale) {

            @Override
            public void convert(RecycleCommonViewHolder helper, AfterSaleLists.DataBean.ResultListBean item, final int position) {

                SingleCustomerListActivity.this.setData(helper, item);
                helper.setOnItemClickListener(new OnRecycleItemClickListener() {
                    @Override
                    public void itemClick() {
                    // The click reads the record by its bound position; the size check skips the
                    // lookup when a refresh has just cleared the list.
                    if (infoList.size() != 0) {
                        startActivityForResult(new Intent(SingleCustomerListActivity.this, CustomerScheduleActivity.class)
                                .putExtra("customerId", infoList.get(position).getId()), 1991);
                    }
                    }
                });
            }
        });
        lvSingle.setLoadDataListener(new RefreshRecyclerView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                requestData();
            }
        });

        // Starts the first load through the same delayed path that a swipe uses.
        onRefresh();
    }

    /**
     * 请求数据
     */
    private void requestData() {
        // Captures the page being requested so the reply can be matched against curPage when it
        // arrives.
        final int page = curPage;
        // Pages hold 20 records, and userId and id come straight from the launching intent.
        enqueue(createCallService(OrderService.class).getAfterSaleList(userId ,curPage, 20,id), new RetrofitCallbackListener<AfterSaleLists>() {

            @Override
            public void onSuccess(Call<AfterSaleLists> call, AfterSaleLists result) {
                // A page asked for before a refresh reset curPage is stale: the refresh's reply
                // replaces the list.
                if (page != curPage) {
                    return;
                }
                swfSingle.setRefreshing(false);
                lvSingle.loadMoreComplete();
                // Old rows are cleared whenever page 1 returns, even when it is empty.
                if (curPage == 1) {
                    infoList.clear();
                    lvSingle.notifyData();
                }
                // Only a non-empty page appends rows and advances curPage. If page 1 returns 20
                // rows, curPage moves to 2 and the next load-more asks for page 2. An empty page
                // leaves curPage unchanged, so a later load repeats it.
                if (result != null && result.getData() != null && CollectionUtils.hasData(result.getData().getResultList())) {
                    if (result.getData().getPageInfo() != null) {
                        // When pageInfo is missing, the previous load-more setting is kept.
                        lvSingle.setCanLoadMore(result.getData().getPageInfo().isHasMore());
                    }
                    if (CollectionUtils.hasData(result.getData().getResultList())) {
                        infoList.addAll(result.getData().getResultList());
                    }
                    curPage++;
                    lvSingle.notifyData();
                }

                // The placeholder follows the whole list rather than this page, so an empty later
                // page keeps the existing rows visible.
                if(CollectionUtils.hasData(infoList)){
                    emptyView.loadComplete();
                }else{
                    emptyView.loadCompleteNoData(R.mipmap.holder_no_common, R.string.no_order);
                }

            }

            @Override
            public void onError(String msg) {
                // Both spinners are stopped and the no-data placeholder is shown, while the list
                // contents and curPage are left as they were.
                swfSingle.setRefreshing(false);
                lvSingle.loadMoreComplete();
                emptyView.loadCompleteNoData(R.mipmap.holder_no_common, R.string.no_order);
            }


        });

    }

    private void setData(RecycleCommonViewHolder helper, AfterSaleLists.DataBean.ResultListBean info) {
        helper.setText(R.id.order_submit_time, info.getIntime());
        helper.setText(R.id.tv_order_no, info.getOrderSerialNumber());
        helper.setText(R.id.tv_apply_number, info.getSerialNumber());
        helper.setText(R.id.tv_state, OrderUtils.getAfterSaleBtnText(info.getStage()));
        // Type 1 records show the service name panel, and every other type shows the product list
        // panel. Both branches set both visibilities because row views are reused.
        if (info.getType() == 1) {
            helper.getView(R.id.layout_products).setVisibility(View.GONE);
            helper.getView(R.id.layout_service).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_service_name, info.getSubName());
        } else {
            helper.getView(R.id.layout_products).setVisibility(View.VISIBLE);
            helper.getView(R.id.layout_service).setVisibility(View.GONE);
            helper.setText(R.id.tv_products, info.getProductList());
        }
    }



    @Override
    public void finish() {
        // Back navigation goes through finish too, so the caller always receives RESULT_OK.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1991, sent from row clicks, returning result code 2 triggers a reload;
        // other results are ignored.
        if (requestCode == 1991) {
            switch (resultCode) {
                case 2:
                    onRefresh();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // After a 100 ms delay the spinner is shown, curPage is reset to 1 and page 1 is
        // requested. A reply for an older page then fails the page check in requestData and is
        // dropped.
        DelayUtils.doAfterDelay(100, new DelayUtils.DelayDoListener() {
            @Override
            public void doAction() {
                swfSingle.setRefreshing(true);
                curPage = 1;
                requestData();
            }

        });
    }
}
