/*
 * Lists meeting-room records for the cached user's enterprise page by page, filtered by the flag
 * given to getInstance, and lets the user open an order or pay for it. onCreateView binds the
 * views, sets up a BaseQuickAdapter over the shared meetHistories list and starts the first load.
 * Swipe-to-refresh, load-more and a matching return from the order detail screen all go through
 * loadData, which sends a paged request and merges the reply into that list. curPage holds the
 * page the server last reported and decides whether a reply replaces the list or is appended to
 * it. Paying fills in the order's PayInfo and hands it to ChoosePayActivity.
 */
package com.belvabex.happinesscommunity.activity.serve.meet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.belvabex.happinesscommunity.entity.MeetHistory;
import com.belvabex.happinesscommunity.entity.PageInfo;
import com.belvabex.happinesscommunity.entity.PayInfo;
import com.belvabex.happinesscommunity.entity.resp.MeetHistoryResp;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.ServiceService;
import com.belvabex.happinesscommunity.utils.DataCacheManager;
import com.belvabex.happinesscommunity.utils.DensityUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class MeetHistoryFragment extends BaseFragment {
    @Bind(R.id.recycleView)
    RecyclerView recycleView;
    @Bind(R.id.loadView)
    LoadView loadView;
    @Bind(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    private BaseQuickAdapter baseQuickAdapter;
    /**
     * Only a successful reply advances this. Load-more asks for curPage + 1, while refresh and the
     * first load ask for curPage after it is reset to 1.
     */
    private int curPage = 1;
    /**
     * The same list object backs the adapter. loadData changes it in place and then notifies the
     * adapter, and item clicks index into it by position.
     */
    private List<MeetHistory> meetHistories;
    /**
     * Read from the arguments in onCreateView and sent as recordStatus "1" when true and "0" when
     * false.
     */
    private boolean isCanUse;

    /**
     * The flag travels in the argument Bundle, so it comes back with the fragment when Android
     * recreates it. onCreateView reads it from there.
     */
    public static MeetHistoryFragment getInstance(boolean canUse) {
        MeetHistoryFragment meetHistoryFragment = new MeetHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("canUse", canUse);
        meetHistoryFragment.setArguments(bundle);
        return meetHistoryFragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.meet_history_fragment, container, false);
        ButterKnife.bind(this, view);
        // Needs the arguments set by getInstance. Without them getArguments is null and this line
        // throws.
        isCanUse = getArguments().getBoolean("canUse");
        meetHistories = new ArrayList<>();
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        baseQuickAdapter = new BaseQuickAdapter<MeetHistory>(R.layout.meet_history_item, meetHistories) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, final MeetHistory meetHistory) {
                baseViewHolder.setText(R.id.tx_time, meetHistory.getMeetContinueTime());
                baseViewHolder.setText(R.id.tx_en_time, meetHistory.getEnTime());
                baseViewHolder.setText(R.id.tx_room, String.format("#%s#", meetHistory.getMeetRoom()));
                baseViewHolder.setText(R.id.tx_place, meetHistory.getMeetPlace());
                TextView txEnTime = baseViewHolder.getView(R.id.tx_en_time);
                // The end-time text is dark only when it equals the status string checked here,
                // and grey otherwise.
                txEnTime.setTextColor("进行中".equalsIgnoreCase(meetHistory.getEnTime()) ? Color.parseColor("#333333") : Color.parseColor("#aaaaaa"));
                // The payment row appears only for orders that need payment. The total and its
                // label are hidden on every row.
                baseViewHolder.setVisible(R.id.relative_pay, meetHistory.isNeedPay());
                baseViewHolder.setVisible(R.id.tx_allMoney, false);
                baseViewHolder.setVisible(R.id.tx_hj, false);
                baseViewHolder.setText(R.id.tx_empty_time, meetHistory.getPayEmptyTime());
                baseViewHolder.setText(R.id.tx_order_num, meetHistory.getOrderNum());
                // The listener is set again on each bind, so a recycled row always pays for the
                // item it currently shows.
                baseViewHolder.setOnClickListener(R.id.tx_pay, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        goPay(meetHistory);
                    }
                });
            }
        };
        recycleView.setAdapter(baseQuickAdapter);
        // Turns on load-more with a page size of 20.
        baseQuickAdapter.openLoadMore(20, true);
        baseQuickAdapter.setLoadingView(getLoadMoreBootView(mContext));
        baseQuickAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(true);
            }
        });
        // Puts 8 dp of spacing between items, converted to pixels for the device density.
        recycleView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(getContext(), 8)));
        loadView.loading();
        loadData(false);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes loadData(false) request the first page, and a reply
                // for page 1 replaces the list.
                curPage = 1;
                loadData(false);
            }
        });

        baseQuickAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getContext(), MeetOrderDetailActivity.class);
                // position indexes meetHistories directly, which matches the rows because the
                // adapter was built on that same list.
                intent.putExtra("OrderId", meetHistories.get(position).getOrderId());
                intent.putExtra("payInfo", meetHistories.get(position).getPay());
                // onActivityResult checks for request code 191 before reloading.
                startActivityForResult(intent, 191);
            }
        });
        return view;
    }

    /**
     * Does nothing when the order has no PayInfo. A red packet of 0 leaves the PayInfo's
     * red-packet amount as it was, and any other value overwrites it.
     */
    private void goPay(MeetHistory meetHistory) {
        PayInfo payInfo = meetHistory.getPay();
        if (payInfo != null){
            Intent intent = new Intent(mContext, ChoosePayActivity.class);
            if (meetHistory.getRedPacket() != 0){
                payInfo.setRedPacketMoney(meetHistory.getRedPacket());
            }
            // Fixed values for the order classification, pay sub-code and third-party config type
            // are set on every payment from this list. The order total comes from the history
            // item.
            payInfo.setOrderCreateClassfiy(2);
            payInfo.setPaySubCode(116);
            payInfo.setThirdPayConfigType("4");
            payInfo.setServerName("场地预订");
            payInfo.setOrderAllMoney(meetHistory.getTotalMoney());
            intent.putExtra("payInfo", payInfo);
            startActivity(intent);
        }
    }

    private void loadData(final boolean isLoadMore) {
        // With curPage at 3, load-more requests page 4, while a refresh that reset curPage to 1
        // requests page 1. curPage is not changed here, so a failed load-more asks for the same
        // page again next time.
        Map<String, String> params = Constant.getPagerParams(isLoadMore ? curPage + 1 : curPage);
        String enterpriseId = DataCacheManager.getInstance().getUser().getEnterpriseId();
        // Without an enterprise id no request is sent, and the loading and refresh indicators are
        // stopped.
        if (!TextUtils.isEmpty(enterpriseId)) {
            params.put("enterpriseId", enterpriseId);
            params.put("recordStatus",isCanUse?"1":"0");
            enqueue(createCallService(ServiceService.class).getMeetHistory(params), new RetrofitCallbackListener<MeetHistoryResp>() {
                @Override
                public void onSuccess(Call<MeetHistoryResp> call, MeetHistoryResp result) {
                    loadView.loadComplete();
                    swipeRefresh.setRefreshing(false);
                    // All three parts must be present. Otherwise load-more is closed and the rows
                    // stay as they were.
                    if (result.getData() != null && result.getData().getPageInfo() != null && result.getData().getResultList() != null) {
                        PageInfo pageInfo = result.getData().getPageInfo();
                        // The page number comes from the reply rather than being incremented
                        // locally. A reply for page 1 means a fresh load, so the old rows are
                        // cleared before the new ones are added.
                        curPage = pageInfo.getCurPage();
                        if (curPage == 1){
                            meetHistories.clear();
                        }
                        meetHistories.addAll(result.getData().transform());
                        // isHasMore decides whether load-more stays open for another page.
                        baseQuickAdapter.notifyDataChangedAfterLoadMore(pageInfo.isHasMore());
                        // The empty placeholder is shown only when the merge leaves no rows at
                        // all.
                        if (meetHistories.size() == 0) {
                            loadView.loadCompleteNoData(R.mipmap.holder_no_history, "暂无记录");
                        }
                    } else {
                        baseQuickAdapter.notifyDataChangedAfterLoadMore(false);
                    }
                }

                @Override
                public void onError(String msg) {
                    loadView.loadComplete();
                    swipeRefresh.setRefreshing(false);
                    // On failure load-more is closed and the rows already loaded are kept. The
                    // placeholder appears only if nothing was loaded before.
                    baseQuickAdapter.notifyDataChangedAfterLoadMore(false);
                    if (meetHistories.size() == 0) {
                        loadView.loadCompleteNoData(R.mipmap.holder_no_history, "暂无记录");
                    }
                    ToastUtil.show(msg);
                }
            });
        } else {
            loadView.loadComplete();
            swipeRefresh.setRefreshing(false);
            baseQuickAdapter.notifyDataChangedAfterLoadMore(false);
            if (meetHistories.size() == 0) {
                loadView.loadCompleteNoData(R.mipmap.holder_no_history, "暂无记录");
            }
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the order detail screen with result code 107 reloads. The list goes
        // back to page 1 with the refresh spinner shown while the request runs.
        if (requestCode == 191 && resultCode == 107) {
            curPage = 1;
            swipeRefresh.setRefreshing(true);
            loadData(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the three view fields bound in onCreateView. They must not be used after this.
        ButterKnife.unbind(this);
    }
}
