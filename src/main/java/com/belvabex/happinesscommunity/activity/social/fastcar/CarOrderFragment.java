/*
 * Shows one paged list of carpool orders with pull-to-refresh and load-more; the isFareOrder
 * argument chooses passenger or owner orders. Every list request goes through getData, and its
 * reply lands in this fragment's own onSuccess or onError, which rebuild the rows and the empty
 * state. curPage and lastLoadMore carry the paging state between a request and its reply. Row
 * buttons arrive through onViewClick and can cancel an order, call or chat with the order's user,
 * or confirm boarding. Cancel and confirm reload page 1 when they succeed, and a cancel is also
 * reported to the host activity.
 */
package com.belvabex.happinesscommunity.activity.social.fastcar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hangzhou.jin.customview.LoadView;
import com.hangzhou.jin.customview.SpaceItemDecoration;
import com.belvabex.happinesscommunity.BaseFragment;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.activity.message.ChatActivity;
import com.belvabex.happinesscommunity.adapter.CarOrderAdapter;
import com.belvabex.happinesscommunity.constant.Constant;
import com.belvabex.happinesscommunity.entity.FastCarOrder;
import com.belvabex.happinesscommunity.entity.PageInfo;
import com.belvabex.happinesscommunity.entity.resp.FastCarListResp;
import com.belvabex.happinesscommunity.listen.InItemViewClick;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.FastCarService;
import com.belvabex.happinesscommunity.utils.DensityUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.utils.Utils;
import com.belvabex.happinesscommunity.utils.permission.PhoneUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class CarOrderFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener
        , RetrofitCallbackListener<FastCarListResp>, InItemViewClick {
    @Bind(R.id.recycleView)
    RecyclerView recycleView;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @Bind(R.id.loadView)
    LoadView loadView;

    /**
     * Backing list shared with the adapter. The callbacks change it in place so that the adapter
     * sees each change.
     */
    private List<FastCarOrder> fastCarOrderList;
    private CarOrderAdapter carOrderAdapter;
    /**
     * One builder is reused for both confirmation dialogs. Each use sets its own content, positive
     * text and callback before show(), replacing the previous ones.
     */
    private MaterialDialog.Builder dialog;
    private PhoneUtils phoneUtils;
    private boolean isFareOrder;
    /**
     * The last page number the server reported, not the page being requested. Load-more asks for
     * curPage + 1, and refresh resets it to 1.
     */
    private int curPage = 1;
    /**
     * The mode of the latest request. onSuccess reads it to decide whether a reply without paging
     * info should clear the rows.
     */
    private boolean lastLoadMore;

    /**
     * The flag goes into the arguments bundle rather than a field, and initData reads it back.
     */
    public static CarOrderFragment getInstance(boolean isFareOrder) {
        CarOrderFragment carOrderFragment = new CarOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFareOrder", isFareOrder);
        carOrderFragment.setArguments(bundle);
        return carOrderFragment;
    }

    private InterCancelIssue interCancelIssue;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement InterCancelIssue leaves the field null, and cancellations
        // are then not reported.
        if (activity instanceof InterCancelIssue) {
            interCancelIssue = (InterCancelIssue) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.car_order_fragment, null);
        ButterKnife.bind(this, view);

        // initData must run before getData because it reads isFareOrder, which selects the
        // endpoint, and creates the list the reply fills. The first load is a refresh of page 1.
        initData();
        showLoading();
        getData(false);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Resetting the page before getData(false) makes the request ask for page 1, and the reply
        // to it clears the old rows.
        curPage = 1;
        getData(false);
    }

    private void initData() {
        if (getArguments() != null)
            isFareOrder = getArguments().getBoolean("isFareOrder");
        fastCarOrderList = new ArrayList<>();
        carOrderAdapter = new CarOrderAdapter(fastCarOrderList);
        carOrderAdapter.setInItemViewClick(this);

        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(getActivity(), 8)));

        // Load-more is enabled with 20 passed as the page size. When the adapter asks for more,
        // getData(true) requests the page after curPage.
        carOrderAdapter.openLoadMore(20, true);
        carOrderAdapter.setLoadingView(getLoadMoreBootView(getContext()));
        carOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(true);
            }
        });
        recycleView.setAdapter(carOrderAdapter);
        swipeLayout.setOnRefreshListener(this);
        phoneUtils = new PhoneUtils(getContext());
        // Only the cancel button is set here; the confirm button is configured on each use in
        // onViewClick.
        dialog = new MaterialDialog.Builder(getActivity())
                .negativeText("取消")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.cancel();
                    }
                });
    }

    private void getData(boolean isLoadMore) {
        lastLoadMore = isLoadMore;
        // For example, with curPage 3, load-more sends page 4 and a plain request sends page 3,
        // which is why onRefresh sets curPage to 1 first.
        Map<String, String> params = Constant.getPagerParams(isLoadMore ? curPage + 1 : curPage);
        params.put("userId", SePref.getUserId());

        if (isFareOrder) {
            enqueue(createCallService(FastCarService.class)
                            .getPassengerOrderList(params)
                    , this);
        } else {
            enqueue(createCallService(FastCarService.class)
                            .getOwnerOrderList(params)
                    , this);
        }
    }

    @Override
    public void onSuccess(Call<FastCarListResp> call, FastCarListResp result) {
        // Each reply ends all three loading indicators before the rows are touched: the load view,
        // the refresh spinner and the loading dialog.
        loadView.loadComplete();
        swipeLayout.setRefreshing(false);
        misLoading();
        if (result.getData() != null) {
            // The data is marked with this fragment's order kind before transform() builds the
            // rows from it.
            result.getData().setIsFareOrder(isFareOrder);
            // A missing page info or list counts as the end of data. Load-more stops, and the
            // empty hint appears only if nothing is listed yet. A refresh clears the old rows first.
            if (result.getData().getPageInfo() == null || result.getData().getResultList() == null) {
                if (!lastLoadMore) {
                    fastCarOrderList.clear();
                }
                if (fastCarOrderList.size() == 0) {
                    loadView.loadCompleteNoData(R.mipmap.holder_no_order, "暂无订单");
                }
                carOrderAdapter.notifyDataChangedAfterLoadMore(false);
                return;
            }

            PageInfo pageInfo = result.getData().getPageInfo();
            // The server's page number, not the request mode, decides whether rows are cleared. A
            // reply for page 1 replaces the rows and scrolls to the top, and any other page
            // appends. Load-more stays open only while isHasMore is true.
            curPage = pageInfo.getCurPage();
            if (curPage == 1) {
                fastCarOrderList.clear();
            }
            fastCarOrderList.addAll(result.getData().transform());
            carOrderAdapter.notifyDataChangedAfterLoadMore(pageInfo.isHasMore());

            if (fastCarOrderList.size() == 0) {
                loadView.loadCompleteNoData(R.mipmap.holder_no_order, "暂无订单");
            } else {
                if (curPage == 1) {
                    recycleView.scrollToPosition(0);
                }
            }
        } else {
            // With no data object at all, existing rows are kept, load-more is stopped, and the
            // empty hint shows only for an empty list.
            if (fastCarOrderList.size() == 0) {
                loadView.loadCompleteNoData(R.mipmap.holder_no_order, "暂无订单");
            }
            carOrderAdapter.notifyDataChangedAfterLoadMore(false);
        }
    }

    @Override
    public void onError(String msg) {
        // A failed request keeps whatever rows are already shown and stops load-more. The empty
        // hint appears only if the list is empty.
        loadView.loadComplete();
        swipeLayout.setRefreshing(false);
        misLoading();
        carOrderAdapter.notifyDataChangedAfterLoadMore(false);
        if (fastCarOrderList.size() == 0) {
            loadView.loadCompleteNoData(R.mipmap.holder_no_order, "暂无订单");
        }
        ToastUtil.show(msg);
    }

    @Override
    public void onViewClick(final FastCarOrder fastCarOrder, int type) {
        // Clicks are ignored for a null order, before initData has created the dialog, or when
        // Utils.isFastDoubleClick reports a repeated tap.
        if (fastCarOrder == null || dialog == null || Utils.isFastDoubleClick())
            return;
        switch (type) {
            case 1:// 取消订单
                dialog.content("确定要取消拼车订单吗？")
                        .positiveText("确认取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                doCancelOrder(fastCarOrder);
                            }
                        }).show();
                break;
            case 2: // 联系TA
                if (phoneUtils == null) {
                    phoneUtils = new PhoneUtils(getContext());
                }
                phoneUtils.makeCall(fastCarOrder.getUserName(), fastCarOrder.getUserPhone(), false);
                break;
            case 3: // 和Ta聊聊
                Intent in = new Intent(getContext(), ChatActivity.class);
                // The chat screen opens with the order's toUserId and user name.
                in.putExtra("userId", fastCarOrder.getToUserId());
                in.putExtra("userName", fastCarOrder.getUserName());
                startActivity(in);
                break;
            case 4: // 已经上车 确认订单
                dialog.content("是否确认已上车")
                        .positiveText("确认上车")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                sureOrder(fastCarOrder);
                            }
                        }).show();
                break;
        }
    }

    /**
     * 取消订单 case 1
     */
    private void doCancelOrder(FastCarOrder fastCarOrder) {
        showLoading();
        enqueue(createCallService(FastCarService.class)
                        .cancelOrder(fastCarOrder.getOrderId()),
                new RetrofitCallbackListener<BaseEntity>() {
                    @Override
                    public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                        misLoading();
                        ToastUtil.show("取消订单成功");
                        // The host is told before the reload, so CarOrderActivity returns
                        // RESULT_OK when the user leaves even if the reload fails.
                        if (interCancelIssue != null)
                            interCancelIssue.doCancelIssue();
                        // The spinner is shown by hand because onRefresh is called directly rather
                        // than by a swipe; onSuccess or onError hides it again.
                        swipeLayout.setRefreshing(true);
                        onRefresh();
                    }

                    @Override
                    public void onError(String msg) {
                        misLoading();
                        ToastUtil.show(msg);
                    }
                });
    }

    /**
     * 确认上车 case 4
     */
    private void sureOrder(FastCarOrder fastCarOrder) {
        showLoading();
        enqueue(createCallService(FastCarService.class)
                        .sureGetOn(fastCarOrder.getOrderId()),
                new RetrofitCallbackListener<BaseEntity>() {
                    @Override
                    public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                        misLoading();
                        ToastUtil.show("确认上车成功");
                        // Confirming boarding reloads page 1 the same way but does not notify the
                        // host.
                        swipeLayout.setRefreshing(true);
                        onRefresh();
                    }

                    @Override
                    public void onError(String msg) {
                        misLoading();
                        ToastUtil.show(msg);
                    }
                });
    }

    /**
     * The host activity implements this to learn that an order was cancelled, and onAttach picks
     * it up with a type check.
     */
    public interface InterCancelIssue {
        void doCancelIssue();
    }
}
