/*
 * Shows the current user's paged comment notifications in a load-more list with pull-to-refresh
 * and an empty-state view, and opens the item a comment points to when it is tapped. curPage is
 * shared state: it holds the last page the server reported. getData asks for that page again on a
 * plain load or for the next page on load-more. A page-1 response replaces the list and later
 * pages append to it. A tap marks the item read locally and picks a detail screen by the item's
 * type.
 */
package com.belvabex.happinesscommunity.activity.message;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.active.ActiveDetailActivity;
import com.belvabex.happinesscommunity.activity.serve.PersonalRentingDetailActivity;
import com.belvabex.happinesscommunity.activity.serve.enterprise.EnterpriseCooperationDetailActivity;
import com.belvabex.happinesscommunity.adapter.MessageCommentAdapter;
import com.belvabex.happinesscommunity.constant.Constant;
import com.belvabex.happinesscommunity.entity.MessageCommentListBean;
import com.belvabex.happinesscommunity.entity.PageInfoBean;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.MessageService;
import com.belvabex.happinesscommunity.utils.DelayUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.widget.LoadMoreListView;
import com.belvabex.library.commonAdapter.ListCommonAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * @desc 评论-列表
 */
public class CommentActivity extends BaseActivity implements AdapterView.OnItemClickListener, LoadMoreListView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.lst_common)
    LoadMoreListView lstCommon;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.load_view)
    LoadView loadView;
    private List<MessageCommentListBean.DataBean.ResultListBean> mList;
    private ListCommonAdapter listCommonAdapter;
    /**
     * Starts at 1 and otherwise changes only from the server's page info or a refresh reset.
     */
    private int curPage = 1;

    /**传参TYPE 0、租赁预约 1、活动 3、企业服务*/
    public static final int TYPE_PersonalRenting = 0;
    /**
     * These mirror the case values in onItemClick, which switches on the raw numbers; type 2 has
     * no constant and falls to default.
     */
    public static final int TYPE_ACTIVE = 1;
    public static final int TYPE_COMPANY = 3;

    @Override
    protected int getLayoutId() {
        return R.layout.list_common;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "评论");
        initData();
        // The first fetch runs under the loading dialog, and both callbacks dismiss it with
        // misLoading.
        showLoading();
        getData(false);
    }

    /**
     * 初始化控件值
     */
    private void initData() {
        mList = new ArrayList<>();
        listCommonAdapter = new MessageCommentAdapter(this, mList, R.layout.message_comment_item);
        lstCommon.setAdapter(listCommonAdapter);
        lstCommon.setOnItemClickListener(this);
        lstCommon.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    private void getData(boolean isLoadMore) {
        // For example, with curPage 3 a load-more requests page 4 and a plain load requests page
        // 3; curPage itself is not advanced until a response arrives.
        int currentPage = curPage;
        if (isLoadMore) {
            currentPage = curPage + 1;
        }
        Map<String, String> params = Constant.getPagerParams(currentPage);
        enqueue(createCallService(MessageService.class).getMessageCommentList(params), new RetrofitCallbackListener<MessageCommentListBean>() {
            @Override
            public void onSuccess(Call<MessageCommentListBean> call, MessageCommentListBean result) {
                try {
                    misLoading();
                    // All indicators stop before the payload is checked, so a response with
                    // missing data still ends the spinners.
                    refreshLayout.setRefreshing(false);
                    lstCommon.onLoadMoreComplete();
                    loadView.loadComplete();
                    // If the data, list or page info is null, the current list is kept, and the
                    // empty state appears only when nothing has loaded yet.
                    if (result.getData() == null || result.getData().getResultList() == null || result.getData().getPageInfo() == null) {
                        if (mList.size() == 0) {
                            loadView.loadCompleteNoData(R.mipmap.holder_no_common, "暂无评论");
                        }
                        return;
                    }

                    PageInfoBean pageInfo = result.getData().getPageInfo();
                    // curPage follows the server, so a failed load-more leaves it unchanged and
                    // the next attempt requests the same page.
                    curPage = pageInfo.getCurPage();
                    // A page-1 response is a fresh load or a refresh, so the old items are
                    // dropped.
                    if (curPage == 1) {
                        mList.clear();
                    }
                    mList.addAll(result.getData().getResultList());
                    listCommonAdapter.notifyDataSetChanged();
                    if (curPage == 1) {
                        lstCommon.setSelection(0);
                    }
                    // The server's hasMore flag decides whether scrolling to the end triggers
                    // another load-more.
                    lstCommon.setCanLoadMore(pageInfo.isHasMore());
                    if (mList.size() == 0) {
                        loadView.loadCompleteNoData(R.mipmap.holder_no_common, "暂无评论");
                    }
                } catch (Exception e) {
                    // Exceptions while updating the views are printed and swallowed, so the
                    // callback never throws.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                try {
                    lstCommon.onLoadMoreComplete();
                    refreshLayout.setRefreshing(false);
                    misLoading();
                    // On failure, loaded items stay on screen; the empty state is shown only if
                    // there are none.
                    if (mList.size() == 0) {
                        loadView.loadCompleteNoData(R.mipmap.holder_no_common, "暂无评论");
                    }else{
                        loadView.loadComplete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Marks the item read only in the local list; no request is sent here.
        if (!mList.get(position).isIsRead()) {
            mList.get(position).setIsRead(true);
            listCommonAdapter.notifyDataSetChanged();
        }
        // Type 0 opens the rental detail with the id under "ID", type 1 goes through
        // ActiveDetailActivity's helper, and type 3 opens the cooperation detail under
        // "COOPERATION". Any other type does nothing.
        switch (mList.get(position).getType()) {
            case 0:
                Intent in = new Intent(this, PersonalRentingDetailActivity.class);
                in.putExtra("ID", mList.get(position).getNeighborId());
                startActivity(in);
                break;
            case 1:
                ActiveDetailActivity.UnityStartActivityDetail(this, mList.get(position).getNeighborId(), true);
                break;
            case 3:
                in = new Intent(this, EnterpriseCooperationDetailActivity.class);
                in.putExtra("COOPERATION", mList.get(position).getNeighborId());
                startActivity(in);
                break;
            default:
                break;
        }

    }

    @Override
    public void onLoadMore() {
        getData(true);
    }

    @Override
    public void onRefresh() {
        // After a 100 ms delay it resets curPage to 1 and reloads; the page-1 response then clears
        // and refills the list.
        DelayUtils.doAfterDelay(100, new DelayUtils.DelayDoListener() {
            @Override
            public void doAction() {
                curPage = 1;
                getData(false);
            }
        });
    }
}
