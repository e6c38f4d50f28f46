/*
 * Shows a paged, pull-to-refresh list of parking orders, either the current ones or past ones, for
 * the user or for the user's enterprise. getInstance stores the two flags as arguments, and
 * onCreateView reads them back, builds the row adapter and fetches the first page. Every fetch
 * goes through loadData. It requests either curPage or the page after it, then sets curPage to the
 * page number the server reports. When that number is 1, it clears the list before appending.
 * Pull-to-refresh and a return from ParkOrderDetailActivity with result 107 both reset to page 1.
 * Row taps open that detail activity, and the pay button in a row either opens ChoosePayActivity
 * or opens a renewal form.
 */
package com.belvabex.happinesscommunity.activity.serve.park;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hangzhou.jin.customview.LoadView;
import com.hangzhou.jin.customview.SpaceItemDecoration;
import com.belvabex.happinesscommunity.BaseFragment;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.ChoosePayActivity;
import com.belvabex.happinesscommunity.constant.Constant;
import com.belvabex.happinesscommunity.entity.PageInfo;
import com.belvabex.happinesscommunity.entity.ParkHistoryBean;
import com.belvabex.happinesscommunity.entity.PayInfo;
import com.belvabex.happinesscommunity.entity.resp.ParkHistoryResp;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.ServiceService;
import com.belvabex.happinesscommunity.utils.DataCacheManager;
import com.belvabex.happinesscommunity.utils.DensityUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * Describe:停车记录fragment
 */

public class ParkHistoryFragment extends BaseFragment {
    @Bind(R.id.recycleView)
    RecyclerView recycleView;
    @Bind(R.id.loadView)
    LoadView loadView;
    @Bind(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * The same list object is handed to the adapter when the adapter is built, and is later
     * changed in place with clear and addAll rather than replaced.
     */
    private List<ParkHistoryBean> parkHistoryBeanList;
    private BaseQuickAdapter baseQuickAdapter;
    /**
     * Holds the last page number confirmed by the server; a load-more asks for curPage + 1 and a
     * refresh forces it back to 1.
     */
    private int curPage = 1;
    private boolean isCanUse;//正在使用的订单
    private boolean isPersonPark;

    /**
     * The flags travel as fragment arguments under "canUse" and "isPersonPark", and onCreateView
     * reads them back, so instances are expected to come from this factory.
     */
    public static ParkHistoryFragment getInstance(boolean isCanUse, boolean isPersonPark) {
        ParkHistoryFragment monthBillFragment = new ParkHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("canUse", isCanUse);
        bundle.putBoolean("isPersonPark", isPersonPark);
        monthBillFragment.setArguments(bundle);
        return monthBillFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.meet_history_fragment, container, false);
        ButterKnife.bind(this, view);
        isCanUse = getArguments().getBoolean("canUse");
        isPersonPark = getArguments().getBoolean("isPersonPark");
        parkHistoryBeanList = new ArrayList<>();
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        baseQuickAdapter = new BaseQuickAdapter<ParkHistoryBean>(R.layout.park_history_item, parkHistoryBeanList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, final ParkHistoryBean parkHistoryBean) {
                baseViewHolder.setText(R.id.tx_car_num, parkHistoryBean.getCarNum());
                baseViewHolder.setText(R.id.tx_unit_price_num, parkHistoryBean.getUnitPriceNum());
                TextView txEnTime = baseViewHolder.getView(R.id.tx_en_time);
                String enTime = parkHistoryBean.getEnTime();
                txEnTime.setText(enTime);
                // The parkType code decides how the entry-time line looks. For "101" it is hidden,
                // and the same text appears in tx_empty_time instead. For "103" it is shown in
                // orange when the text contains "到期" and in blue otherwise. For "102" it is shown
                // in gray. Any other code hides it.
                switch (parkHistoryBean.getParkType()) {
                    case "101":
                        txEnTime.setVisibility(View.GONE);
                        break;
                    case "103":
                        txEnTime.setVisibility(View.VISIBLE);
                        if (enTime.contains("到期")) {
                            txEnTime.setTextColor(ContextCompat.getColor(getContext(), R.color.orange));
                        } else {
                            txEnTime.setTextColor(ContextCompat.getColor(getContext(), R.color.blue));
                        }
                        break;
                    case "102":
                        txEnTime.setVisibility(View.VISIBLE);
                        txEnTime.setTextColor(ContextCompat.getColor(getContext(), R.color.font_color_gray));
                        break;
                    default:
                        txEnTime.setVisibility(View.GONE);
                        break;
                }
                boolean isShow = "101".equalsIgnoreCase(parkHistoryBean.getParkType());
                baseViewHolder.setVisible(R.id.tx_empty_time, isShow);
                baseViewHolder.setText(R.id.tx_empty_time, enTime);
                baseViewHolder.setText(R.id.tx_continue_time, parkHistoryBean.getContinueTime());
                baseViewHolder.setText(R.id.tx_order_num, parkHistoryBean.getOrderNo());
                // A "101" order offers payment ("付款"); every other type is labelled as a renewal
                // ("续约"), though only "103" reacts to the tap.
                baseViewHolder.setText(R.id.tx_pay, "101".equalsIgnoreCase(parkHistoryBean.getParkType()) ? "付款" : "续约");
                baseViewHolder.setVisible(R.id.relative_pay, parkHistoryBean.isShowBottomView());
                baseViewHolder.setOnClickListener(R.id.tx_pay, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // For "101" the tap goes to goPay. For "103" it opens ParkingApplyActivity
                        // with the order id. For "102" or any other code the tap does nothing.
                        switch (parkHistoryBean.getParkType()) {
                            case "101"://付款
                                goPay(parkHistoryBean);
                                break;
                            case "103"://续约
                                Intent in = new Intent(getContext(), ParkingApplyActivity.class);
                                in.putExtra("orderId", parkHistoryBean.getOrderId());
                                startActivity(in);
                                break;
                        }
                    }
                });
            }
        };
        recycleView.setAdapter(baseQuickAdapter);
        // Turns on the adapter's load-more with a page size of 20. Scrolling to the end then
        // triggers loadData(true) through the listener below.
        baseQuickAdapter.openLoadMore(20, true);
        baseQuickAdapter.setLoadingView(getLoadMoreBootView(mContext));
        baseQuickAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(true);
            }
        });
        recycleView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(getContext(), 8)));
        // The full-screen loading state is shown before the first request, which asks for page 1
        // because curPage starts at 1.
        loadView.loading();
        loadData(false);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        baseQuickAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getContext(), ParkOrderDetailActivity.class);
                // The detail screen reads "OrderId" to fetch the order and reads "payInfo" when
                // the user pays from there. "isPersonPark" sets the personal or enterprise order
                // type there.
                intent.putExtra("OrderId", parkHistoryBeanList.get(position).getOrderId());
                intent.putExtra("payInfo", parkHistoryBeanList.get(position).getPay());
                intent.putExtra("isPersonPark", isPersonPark);
                // Request code 191 is checked in onActivityResult to refresh the list after the
                // detail screen cancels an order.
                startActivityForResult(intent, 191);
            }
        });
        return view;
    }

    /**
     * Does nothing when the row has no PayInfo. Otherwise it edits the row's own PayInfo object
     * before sending it. The red-packet amount is overwritten only when it is nonzero, and the
     * order type is 1 for personal parking and 2 for enterprise parking. The sub-code 115, the
     * service name and the config type "5" repeat those used by ParkOrderDetailActivity.payOrder.
     */
    private void goPay(ParkHistoryBean parkHistoryBean) {
        PayInfo payInfo = parkHistoryBean.getPay();
        if (payInfo != null) {
            Intent intent = new Intent(mContext, ChoosePayActivity.class);
            if(parkHistoryBean.getRedPicketMoney()!=0){
                payInfo.setRedPacketMoney(parkHistoryBean.getRedPicketMoney());
            }
            if (isPersonPark) {
                payInfo.setOrderCreateClassfiy(1);
            } else {
                payInfo.setOrderCreateClassfiy(2);
            }
            payInfo.setPaySubCode(115);
            payInfo.setServerName("停车申请");
            payInfo.setOrderAllMoney(parkHistoryBean.getOrderAllPay());
            payInfo.setThirdPayConfigType("5");
            intent.putExtra("payInfo", payInfo);
            startActivity(intent);
        }
    }

    private void loadData(boolean isLoadMore) {
        // Example: after pages 1 to 3 have loaded, curPage is 3, so a load-more asks for page 4
        // while a refresh asks for page 1.
        Map<String, String> params = Constant.getPagerParams(isLoadMore ? (curPage + 1) : curPage);
        // Enterprise lists are scoped by the enterprise id of the cached logged-in user; personal
        // lists send no enterprise id.
        if (!isPersonPark) {
            String enterPriseId = DataCacheManager.getInstance().getUser().getEnterpriseId();
            params.put("enterpriseId", enterPriseId);
        }
        // recordStatus "1" requests orders still in use and "0" requests the others.
        params.put("recordStatus", isCanUse ? "1" : "0");
        enqueue(createCallService(ServiceService.class).getParkList(params), new RetrofitCallbackListener<ParkHistoryResp>() {
            @Override
            public void onSuccess(Call<ParkHistoryResp> call, ParkHistoryResp result) {
                loadView.loadComplete();
                swipeRefresh.setRefreshing(false);
                // The data, the list and the page info must all be present. Otherwise the response
                // is handled like an empty last page in the else branch.
                if (result.getData() != null && result.getData().getResultList() != null && result.getData().getPageInfo() != null) {
                    PageInfo pageInfo = result.getData().getPageInfo();
                    // Taking the page number from the server rather than adding one locally means
                    // curPage advances only after a load succeeds. A reported page 1 clears the
                    // old rows, and that is how a refresh replaces the list.
                    curPage = pageInfo.getCurPage();
                    if (curPage == 1) {
                        parkHistoryBeanList.clear();
                    }
                    parkHistoryBeanList.addAll(result.getData().transform());
                    // The server's hasMore flag decides whether scrolling to the end will trigger
                    // another load-more.
                    baseQuickAdapter.notifyDataChangedAfterLoadMore(pageInfo.isHasMore());
                    if (parkHistoryBeanList.size() == 0) {
                        loadView.loadCompleteNoData(R.mipmap.holder_no_history, "暂无记录");
                    }
                } else {
                    if (parkHistoryBeanList.size() == 0) {
                        loadView.loadCompleteNoData(R.mipmap.holder_no_history, "暂无记录");
                    }
                    baseQuickAdapter.notifyDataChangedAfterLoadMore(false);
                }
            }

            // On failure the rows already shown are kept, further load-more is switched off, and
            // the empty placeholder appears only when nothing has loaded; the server message is
            // then shown as a toast.
            @Override
            public void onError(String msg) {
                loadView.loadComplete();
                swipeRefresh.setRefreshing(false);
                baseQuickAdapter.notifyDataChangedAfterLoadMore(false);
                if (parkHistoryBeanList.size() == 0) {
                    loadView.loadCompleteNoData(R.mipmap.holder_no_history, "暂无记录");
                }
                ToastUtil.show(msg);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 107 is what ParkOrderDetailActivity returns after a successful cancel. Here it
        // shows the refresh spinner and reloads from page 1.
        if (requestCode == 191 && resultCode == 107) {
            swipeRefresh.setRefreshing(true);
            refreshData();
        }
    }

    /**
     * curPage is reset before the call, so loadData(false) requests page 1 and the success path
     * clears the old rows.
     */
    private void refreshData() {
        curPage = 1;
        loadData(false);
    }

}
