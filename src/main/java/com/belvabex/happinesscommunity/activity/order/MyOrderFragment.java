/*
 * Shows one user's orders of a single category in a paged, pull-to-refresh list and dispatches the
 * actions each row offers. The category and user come from newInstance arguments read in onCreate.
 * The first inflation runs init, which wires the adapter to the shared infos list and triggers
 * onRefresh. A refresh resets curPage to 1 and calls getOrderLitByType, which loads 20 orders per
 * page, replaces or extends infos and moves curPage forward. Load-more requests reuse the same
 * method. Row taps open the order detail, assessment, payment or delivery screens, each by
 * indexing infos with the row position captured when the row was bound.
 */
package com.belvabex.happinesscommunity.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.BaseFragment;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.ChoosePayActivity;
import com.belvabex.happinesscommunity.activity.customerServer.DeliveryDetailActivity;
import com.belvabex.happinesscommunity.activity.customerServer.DeliveryListActivity;
import com.belvabex.happinesscommunity.adapter.OrderDealAdapter;
import com.belvabex.happinesscommunity.entity.PayInfo;
import com.belvabex.happinesscommunity.entity.ServerOrderInfo;
import com.belvabex.happinesscommunity.entity.resp.LogisticsListResp;
import com.belvabex.happinesscommunity.entity.resp.OrderListResp;
import com.belvabex.happinesscommunity.listen.MyOnClickListener;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.OrderService;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.DelayUtils;
import com.belvabex.happinesscommunity.utils.MoneyUtils;
import com.belvabex.happinesscommunity.utils.OrderUtils;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.utils.Utils;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;
import com.belvabex.happinesscommunity.widget.mannger.RefreshLinearLayoutManager;
import com.belvabex.library.commonAdapter.RecycleCommonAdapter;
import com.belvabex.library.commonAdapter.RecycleCommonViewHolder;
import com.belvabex.library.widget.MyListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MyOrderFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.empty_view_my_order_list)
    LoadView emptyView;
    private View rootView;
    /**
     * Stays -1 when no arguments were supplied, which getQueryType maps to a null query type.
     */
    private int type = -1;
    @Bind(R.id.srf_order)
    SwipeRefreshLayout sdvFragmentCircle;
    @Bind(R.id.rc_view)
    RefreshRecyclerView rcView;
    /**
     * Number of the next page to request; reset to 1 by each refresh and advanced only after a
     * successful response with data.
     */
    private int curPage;
    /**
     * The same list instance is handed to the adapter in init, so it is cleared and filled in
     * place and never reassigned.
     */
    private List<ServerOrderInfo> infos;
    private String userId;
    /**
     * Id of the order whose delivery records were last requested.
     */
    String logistOrderId = "";

    /**
     * The "type" and "userId" keys written here must match those read back in onCreate.
     */
    public static MyOrderFragment newInstance(int type, String userId) {
        MyOrderFragment newFragment = new MyOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("userId", userId);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt("type");
            userId = args.getString("userId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and returned on later calls, so init runs only on the first
        // inflation; the views are bound again on every call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.my_order_list_new_loadmore, container, false);
            ButterKnife.bind(this, rootView);
            init();
        } else {
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    private void init() {
        // Page numbering starts at 1; the success handler treats page 1 as a fresh load and clears
        // the list.
        curPage = 1;
        infos = new ArrayList<>();
        sdvFragmentCircle.setOnRefreshListener(this);
        //创建默认的线性LayoutManager
        rcView.setLayoutManager(new RefreshLinearLayoutManager(getContext()));
        //如果可以确定每个item的高度是固定的，设置这个选项可以提高性能
        rcView.setHasFixedSize(true);
        // The adapter keeps a reference to infos, so later additions show up after
        // rcView.notifyData without passing a new list.
        rcView.setAdapter(new RecycleCommonAdapter<ServerOrderInfo>(mActivity.getApplicationContext(), infos, R.layout.my_order_list_product_item) {
            @Override
            public void convert(RecycleCommonViewHolder helper, ServerOrderInfo item, int position) {
                setData(helper, item, position);
            }
        });
        rcView.setLoadDataListener(new RefreshRecyclerView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                // While a pull-to-refresh is running, a load-more request is dropped and its
                // footer is reset at once. This keeps a later page from being fetched while page 1
                // is reloading.
                if (sdvFragmentCircle.isRefreshing()) {
                    rcView.loadMoreComplete();
                    return;
                }
                getOrderLitByType();
            }
        });
        // Starts the first load through the same delayed path a swipe uses, which also shows the
        // refresh spinner.
        onRefresh();
    }

    private void getOrderLitByType() {
        // Requests page curPage with a page size of 20 for the current user and query type.
        enqueue(createCallService(OrderService.class).getMyOrderList(userId, getQueryType(), curPage, 20),
                new RetrofitCallbackListener<OrderListResp>() {
                    @Override
                    public void onSuccess(Call<OrderListResp> call, OrderListResp result) {
                        // Both spinners are stopped before anything else, so they are cleared even
                        // when the body is null.
                        sdvFragmentCircle.setRefreshing(false);
                        rcView.loadMoreComplete();
                        if (null != result && null != result.getData()) {
                            // Page 1 replaces the list contents; later pages append. For example,
                            // after a refresh curPage is 1, the list is cleared and refilled, and
                            // curPage becomes 2 for the next load-more.
                            if (curPage == 1) {
                                infos.clear();
                            }
                            // Load-more stays enabled or disabled as the server's hasMore flag
                            // says; without page info the previous setting is kept.
                            if (result.getData().getPageInfo() != null)
                                rcView.setCanLoadMore(result.getData().getPageInfo().isHasMore());
                            if (CollectionUtils.hasData(result.getData().getResultList()))
                                infos.addAll(result.getData().getResultList());
                            // The page counter advances even when the returned result list is
                            // empty.
                            curPage++;
                            rcView.notifyData();
                        }
                        // The empty placeholder depends on the accumulated list, not on this
                        // response. A load-more that returns nothing keeps the rows already shown.
                        if (!CollectionUtils.hasData(infos)) {
                            //数据为空
                            emptyView.loadCompleteNoData(R.mipmap.holder_no_order, "暂无订单");
                        } else {
                            emptyView.loadComplete();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        sdvFragmentCircle.setRefreshing(false);
                        // On failure the list and curPage are left unchanged, so the same page is
                        // requested again on the next load-more.
                        if (!CollectionUtils.hasData(infos)) {
                            //数据为空
                            emptyView.loadCompleteNoData(R.mipmap.holder_no_order, "暂无订单");
                        } else {
                            emptyView.loadComplete();
                        }
                        rcView.loadMoreComplete();
                    }
                });
    }

    /**
     * Fetches the delivery records of one order and picks a screen by their count. Two or more
     * records open the list screen. Exactly one opens its detail screen directly. An empty
     * response or an error opens nothing.
     */
    private void logisticsList(String orderId) {
        enqueue(createCallService(OrderService.class).getLogistics(orderId),
                new RetrofitCallbackListener<LogisticsListResp>() {
                    @Override
                    public void onSuccess(Call<LogisticsListResp> call, LogisticsListResp result) {
                        if (null != result && CollectionUtils.hasData(result.getData())) {
                            if (result.getData().size() > 1) {
                                Bundle bundle = new Bundle();
                                // The whole record list travels in the bundle, so its runtime list
                                // type must be serializable for the cast and the bundle to work.
                                bundle.putSerializable("logistInfos", (Serializable) result.getData());
                                qStartActivity(DeliveryListActivity.class, bundle);
                            } else if (result.getData().size() == 1) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", result.getData().get(0).getId());
                                bundle.putString("code", result.getData().get(0).getCode());
                                bundle.putString("orderId", result.getData().get(0).getOrderId());
                                qStartActivity(DeliveryDetailActivity.class, bundle);
                            }
                        }
                    }

                    @Override
                    public void onError(String msg) {
                    }
                });
    }

    /**
     * Called for every row bind, including rebinding of recycled views. Each visibility and click
     * listener is therefore set on both branches, so no state from a previous order carries over.
     */
    private void setData(RecycleCommonViewHolder helper, ServerOrderInfo info, final int position) {
        if (Integer.parseInt(StringUtils.parseNullToZero(info.getSubjectCode())) != 100 && Integer.parseInt(StringUtils.parseNullToZero(info.getSubjectCode())) != 106) {
            helper.getView(R.id.ll_pay_layout).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ll_pay_layout).setVisibility(View.GONE);
        }
        // Status 0 with a non-empty remaining-time string shows that countdown text in place of
        // the status label. Any other combination shows the label from OrderUtils.getStatus.
        int status = Integer.parseInt(info.getOrderStatus());
        if (status == 0 && !TextUtils.isEmpty(info.getPayRemainingTimeStr())) {
            helper.getView(R.id.tv_pay_remain_time).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_pay_remain_time, info.getPayRemainingTimeStr());
            helper.getView(R.id.tv_order_status).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_order_status).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_pay_remain_time).setVisibility(View.GONE);
            helper.setText(R.id.tv_order_status, OrderUtils.getStatus(status));
        }

        helper.setText(R.id.tv_subject_name, info.getSubjectName());
        helper.setText(R.id.tv_serial_number, "(" + info.getSerialNumber() + ")");
        String subjectCode = info.getSubjectCode();
        // Goods orders list their items in a nested list; other orders show an icon and a remark
        // instead.
        if (OrderUtils.isGoodsOrder(subjectCode)) {
            OrderDealAdapter orderDealAdapter = new OrderDealAdapter(getContext(), info);
            MyListView lv = (MyListView) helper.getView(R.id.lv_order_item);
            lv.setAdapter(orderDealAdapter);
            helper.getView(R.id.lv_order_item).setVisibility(View.VISIBLE);
            helper.getView(R.id.layout_from_content).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.lv_order_item).setVisibility(View.GONE);
            helper.getView(R.id.layout_from_content).setVisibility(View.VISIBLE);
            helper.setSimpleDraweeView(R.id.iv_order_icon, StringUtils.newString(info.getIconUrl()));
            ((TextView) helper.getView(R.id.tv_item_remark)).setText(info.getItemRemark());
        }

        // The amount and the order_pay view appear only for a total above zero. A total of "0.00"
        // parses to 0.0, so it shows an empty amount with the view hidden.
        if (Double.parseDouble(info.getOrderMoneyTotal()) > 0.0) {
            helper.setText(R.id.tv_order_money, MoneyUtils.withSpaceMoney(info.getOrderMoneyTotal()));
            helper.getView(R.id.order_pay).setVisibility(View.VISIBLE);
        } else {
            helper.setText(R.id.tv_order_money, "");
            helper.getView(R.id.order_pay).setVisibility(View.GONE);
        }
        // The service time line is built from the server_time label, the order date, a space and
        // the order time. It is shown only when the time is non-empty.
        if (TextUtils.isEmpty(info.getOrderTime())) {
            helper.getView(R.id.order_require_time).setVisibility(View.GONE);
            helper.setText(R.id.order_require_time, "");
        } else {
            helper.getView(R.id.order_require_time).setVisibility(View.VISIBLE);
            helper.setText(R.id.order_require_time, getString(R.string.server_time) + info.getOrderDate() + " " + info.getOrderTime());
        }
        //0：待付款  3：已完成
        if (status == 3) {
            helper.getView(R.id.tv_btn).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_btn, getResources().getString(R.string.asses));
            helper.getView(R.id.tv_btn).setOnClickListener(new MyOnClickListener() {
                @Override
                public void onClick(View v) {
                    // The fast-double-click check keeps one tap from opening the next screen
                    // twice.
                    if (!Utils.isFastDoubleClick())
                        orderAssessClick(position);
                }
            });
        } else if (status == 0) {
            helper.getView(R.id.tv_btn).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_btn, getString(R.string.pay));
            helper.getView(R.id.tv_btn).setOnClickListener(new MyOnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!Utils.isFastDoubleClick())
                        orderPayClick(position);
                }
            });
        } else {
            helper.getView(R.id.tv_btn).setVisibility(View.GONE);
        }
        // Tapping the row or its products area both open the detail screen for the same position.
        helper.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClick(position);
            }
        });

        helper.getView(R.id.layout_products).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClick(position);
            }
        });
        // The delivery button appears only when hasLogistics is exactly 1.
        if (info.getHasLogistics() == 1) {
            helper.getView(R.id.tv_query_delivery).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_query_delivery).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deliveryButtonClick(position);
                }
            });
        } else {
            helper.getView(R.id.tv_query_delivery).setVisibility(View.GONE);
        }
        // This final check sets the pay row's visibility. The row shows only when at least one of
        // the delivery button, action button or amount view is visible, which overrides the
        // subject-code choice made at the start of this method.
        if (helper.getView(R.id.tv_query_delivery).getVisibility() == View.GONE
                && helper.getView(R.id.tv_btn).getVisibility() == View.GONE
                && helper.getView(R.id.order_pay).getVisibility() == View.GONE) {
            helper.getView(R.id.ll_pay_layout).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_pay_layout).setVisibility(View.VISIBLE);
        }

    }

    /**
     * Opens the order detail screen for the row's order with request code 10.
     */
    public void itemClick(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("OrderId", infos.get(position).getId());
        qStartActivityForResult(OrderDetailActivity.class, bundle, 10);
    }

    public void deliveryButtonClick(int position) {
        logistOrderId = infos.get(position).getId();
        logisticsList(logistOrderId);
    }

    /**
     * The order itself is passed as the "info" extra, which OrderAssessActivity reads back. The
     * screen is started from the host activity with request code 20, so its result goes to the
     * activity rather than to this fragment.
     */
    public void orderAssessClick(int position) {
        Intent intent = new Intent(mActivity, OrderAssessActivity.class);
        intent.putExtra("info", infos.get(position));
        mActivity.startActivityForResult(intent, 20);// 进入评价信息填写界面
    }

    public void orderPayClick(int position) {
        ServerOrderInfo orderInfo = infos.get(position);
        // 判断过期
        if (!Utils.timeDivide(orderInfo.getReferTime(), Utils.currentTime())) {
            ToastUtil.show(mActivity, R.string.order_overtime);
        } else {
            // Copies the order's identifiers, amounts and discounts into a PayInfo and opens the
            // payment chooser with request code 1989.
            Bundle bundle = new Bundle();
            PayInfo payInfo = new PayInfo();
            payInfo.setOrderCode(orderInfo.getSerialNumber());
            payInfo.setOrderId(orderInfo.getId());
            payInfo.setReferTime(orderInfo.getReferTime());
            payInfo.setOrderMoney(orderInfo.getOrderMoney());

            payInfo.setPayType(orderInfo.getPayType());
            payInfo.setOrderCreateClassfiy(StringUtils.toInt(orderInfo.getOrderCreateClassfiy()));
            payInfo.setServerName(orderInfo.getSubjectName());
            payInfo.setOrderAllMoney(Double.parseDouble(orderInfo.getOrderMoneyTotal()));
            payInfo.setOnlinePayDiscount(orderInfo.getOnlinePayDiscount());
            payInfo.setRedPacketMoney(StringUtils.toDouble(orderInfo.getOrderMoneyDiscount()));
            payInfo.setThirdPayConfigType("1");
            bundle.putSerializable("payInfo", payInfo);
            qStartActivityForResult(ChoosePayActivity.class, bundle, 1989);
        }
    }

    /**
     * Maps the fragment type to the server's query type: 1 gives "0", 2 gives "6", 3 gives "2" and
     * 4 gives "3". Any other value, including the default -1, gives null.
     */
    private String getQueryType() {
        return type == 1 ? "0" : (type == 2 ? "6" :
                (type == 3 ? "2" :
                        (type == 4 ? "3" : null)));
    }

    @Override
    public void onRefresh() {
        // The request is deferred by 100 ms, so the fragment may already be detached or its views
        // unbound when the action runs. The null checks below return early in that case.
        DelayUtils.doAfterDelay(100, new DelayUtils.DelayDoListener() {
            @Override
            public void doAction() {
                if (getActivity() == null || sdvFragmentCircle == null) {
                    return;
                }
                sdvFragmentCircle.setRefreshing(true);
                curPage = 1;
                getOrderLitByType();
                ((MyOrderActivity) getActivity()).getOrderCount();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, while rootView is kept for reuse by the next onCreateView.
        ButterKnife.unbind(this);
    }
}
