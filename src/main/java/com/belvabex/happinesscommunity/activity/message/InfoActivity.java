/*
 * Shows a paged, pull-to-refresh list of notices for one type, which comes from the "type" and
 * "classify" intent extras. init sets up the adapter and the refresh and load-more listeners, then
 * asks for the first page. getData builds the page parameters and calls
 * MessageService.getNoticeList. On success it replaces or extends infoBeanList, depending on the
 * page number the server reports. curPage is shared by refresh, load-more and that callback.
 * Tapping a row opens a detail screen chosen by the notice type, but system notices are not
 * clickable.
 */
package com.belvabex.happinesscommunity.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.ScriptWebView;
import com.belvabex.happinesscommunity.activity.active.ActiveEwmActivity;
import com.belvabex.happinesscommunity.activity.active.ActivePartInfoActivity;
import com.belvabex.happinesscommunity.activity.order.OrderDetailActivity;
import com.belvabex.happinesscommunity.adapter.InfoAdapter;
import com.belvabex.happinesscommunity.constant.Constant;
import com.belvabex.happinesscommunity.entity.InfoBean;
import com.belvabex.happinesscommunity.entity.InfoListResp;
import com.belvabex.happinesscommunity.entity.PageInfo;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.MessageService;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 通知列表
 */

public class InfoActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnRecyclerViewItemClickListener{
    /**
     * Left package-private so InfoActivity$$ViewBinder can assign it directly.
     */
    @Bind(R.id.recycleView)
    RecyclerView recycleView;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @Bind(R.id.loadView)
    LoadView loadView;

    /**
     * Holds the row tapped last; the go* methods read it, so onItemClick must set it before
     * calling them.
     */
    private InfoBean infoBean;
    /**
     * Shared with infoAdapter. The callbacks change it in place and then notify the adapter, so it
     * must not be swapped for another list.
     */
    private List<InfoBean> infoBeanList;
    private InfoAdapter infoAdapter;

    /**
     * Values of the "type" extra, which are also sent as noticeType; they must stay compile-time
     * constants so they can serve as switch labels.
     */
    public static final String Type_Town_Info = "9";//小镇通知
    public static final String Type_Service_Info = "2";//服务通知
    public static final String Type_Active_Info = "5";//活动通知
    public static final String Type_System_Info = "1";//系统通知

    private String classify;
    private String inType;
    /**
     * Reused for every screen that is launched; each go* method overwrites it.
     */
    private Intent in;
    /**
     * Passed to InfoAdapter and checked in onItemClick; it is false when the type is "1" or empty.
     */
    private boolean hasMore;//非系统通知时列表项可点击查看详情
    /**
     * Last page number the server reported, starting at 1; load-more asks for curPage + 1.
     */
    private int curPage=1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_town_info;
    }

    @Override
    protected void init() {
        // Concatenating with "" turns a missing extra into the text "null" rather than null, so
        // the later switch statements never receive a null string.
        inType = "" + getIntent().getStringExtra("type");
        classify = "" + getIntent().getStringExtra("classify");
        hasMore = !"1".equalsIgnoreCase(inType) && !TextUtils.isEmpty(inType);//系统通知不可点击进入详情
        setTitle();
        swipeLayout.setOnRefreshListener(this);
        infoBeanList = new ArrayList<>();
        infoAdapter = new InfoAdapter(infoBeanList, hasMore);
        // Turns on the adapter's load-more with 20 as its page size; reaching the end then calls
        // onLoadMoreRequested.
        infoAdapter.openLoadMore(20, true);
        infoAdapter.setLoadingView(getLoadMoreBootView(getContext()));
        infoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(true);
            }
        });
        infoAdapter.setOnRecyclerViewItemClickListener(this);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(infoAdapter);
        // The loading state is shown before the first request, and misLoading in both callbacks
        // hides it.
        showLoading();
        getData(false);
    }

    private void setTitle() {
        if (!TextUtils.isEmpty(inType)) {
            String title;
            switch (inType) {
                case InfoActivity.Type_Town_Info:
                    title = "小镇通知";
                    break;
                case InfoActivity.Type_Service_Info:
                    title = "服务通知";
                    break;
                case InfoActivity.Type_Active_Info:
                    title = "活动通知";
                    break;
                case InfoActivity.Type_System_Info:
                    title = "系统通知";
                    break;
                default:
                    title = "小镇通知";
                    break;
            }
            StyleUtil.titleBackKey(this, title);
        }
    }

    /**
     * Asks for one page of notices for the current type and classify. Example: with curPage 2, a
     * load-more asks for page 3, while a refresh first resets curPage to 1 and asks for page 1.
     */
    private void getData(final boolean isLoadMore) {
        Map<String, String> params = Constant.getPagerParams(isLoadMore ? curPage + 1 : curPage);
        params.put("classify", classify);
        params.put("noticeType", inType);
        enqueue(createCallService(MessageService.class).getNoticeList(params), new RetrofitCallbackListener<InfoListResp>() {
            @Override
            public void onSuccess(Call<InfoListResp> call, InfoListResp result) {
                swipeLayout.setRefreshing(false);
                loadView.loadComplete();
                misLoading();
                // The list changes only when the response has data, page info and a result list;
                // otherwise the empty placeholder appears if nothing is loaded yet.
                if (result.getData() != null && result.getData().getPageInfo() != null && result.getData().getResultList() != null) {
                    PageInfo pageInfo = result.getData().getPageInfo();
                    // curPage follows the page the server reports, not the page that was asked
                    // for, so the next load-more counts from that value.
                    curPage = pageInfo.getCurPage();
                    List<InfoBean> resultInfoList = result.getData().transform();
                    // Page 1 means a first load or a refresh, so old rows are dropped before new
                    // ones are added; later pages are appended.
                    if (curPage == 1) {
                        infoBeanList.clear();
                    }
                    infoBeanList.addAll(resultInfoList);
                    // Tells the adapter whether another page exists; false stops further load-more
                    // calls.
                    infoAdapter.notifyDataChangedAfterLoadMore(pageInfo.isHasMore());
                    if (infoBeanList.size() == 0) {
                        loadView.loadCompleteNoData(R.mipmap.holder_no_common, "暂无通知");
                    }
                } else {
                    if (infoBeanList.size() == 0) {
                        loadView.loadCompleteNoData(R.mipmap.holder_no_common, "暂无通知");
                    }
                }
            }

            @Override
            public void onError(String msg) {
                swipeLayout.setRefreshing(false);
                misLoading();
                // A failure turns load-more off until a later successful response passes hasMore
                // again.
                infoAdapter.notifyDataChangedAfterLoadMore(false);
                // With no rows, the no-notice placeholder appears; otherwise the existing rows
                // stay visible and only a toast reports the error.
                if (infoBeanList.size() == 0) {
                    loadView.loadCompleteNoData(R.mipmap.holder_no_common, "暂无通知");
                } else {
                    loadView.loadComplete();
                }
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * Resets paging to the first page; the success callback then clears the old rows because the
     * server reports page 1.
     */
    @Override
    public void onRefresh() {
        curPage = 1;
        getData(false);
    }

    @Override
    public void onItemClick(View view, int i) {
        if (hasMore) {//系统通知不进入详情
            infoBean = infoBeanList.get(i);
            if (infoBean != null) {
                // Type "1" never reaches this switch because hasMore is false for it, and unknown
                // types do nothing.
                switch (inType) {
                    case Type_Town_Info:
                        goScriptWebView();
                        break;
                    case Type_Service_Info:
                        goServiceDetail();
                        break;
                    case Type_Active_Info:
                        goActive();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Opens the notice in ScriptWebView, passing its time, title and detail text in a Bundle.
     */
    private void goScriptWebView() {
        Bundle bundle = new Bundle();
        bundle.putString("barTitle", "通知详情");
        bundle.putString("time", infoBean.getInfoTime());
        bundle.putString("title", infoBean.getInfoTitle());
        bundle.putString("content", infoBean.getDetailMsg());
        qStartActivity(ScriptWebView.class, bundle);
    }

    /**
     * Service notices open the related order, with the notice's refId passed as the order id.
     */
    private void goServiceDetail() {
        in = new Intent(this, OrderDetailActivity.class);
        in.putExtra("OrderId", infoBean.getRefId());
        qStartActivity(in);
    }

    /**
     * Event notices are routed by their activeType; an empty activeType does nothing.
     */
    private void goActive() {
        if (!TextUtils.isEmpty(infoBean.getActiveType())) {
            String activeType = infoBean.getActiveType();
            switch (activeType) {
                // Type "102" is accepted but opens nothing.
                case "102":
                    break;
                case "103":// 参与的
                    in = new Intent(this, ActivePartInfoActivity.class);
                    in.putExtra("refId", infoBean.getRefId());
                    qStartActivity(in);
                    break;
                case "104":// 扫描活动二维码
                    in = new Intent(this, ActiveEwmActivity.class);
                    in.putExtra("refId", infoBean.getRefId());
                    qStartActivity(in);
                    break;
                // Any other non-empty activeType is treated as a deleted event and only shows a
                // toast.
                default:
                    ToastUtil.show("活动已删除");
                    break;
            }
        }
    }
}
