package com.belvabex.happinesscommunity.activity.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hangzhou.jin.customview.SpaceItemDecoration;
import com.belvabex.happinesscommunity.BaseFragment;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.adapter.MessageAdapter;
import com.belvabex.happinesscommunity.constant.Constant;
import com.belvabex.happinesscommunity.entity.CommentCountBean;
import com.belvabex.happinesscommunity.entity.MessageBean;
import com.belvabex.happinesscommunity.entity.MessagePrivateListBean;
import com.belvabex.happinesscommunity.entity.PageInfoBean;
import com.belvabex.happinesscommunity.listen.OnTabRefreshParent;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.MessageService;
import com.belvabex.happinesscommunity.utils.DelayUtils;
import com.belvabex.happinesscommunity.utils.DensityUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * @description 消息列表
 */
public class ChatFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnRecyclerViewItemClickListener {

    @Bind(R.id.recycleView)
    RecyclerView recycleView;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private int curPage = 1;
    private List<MessageBean> messageBeenList;
    private BaseQuickAdapter baseQuickAdapter;
    private OnTabRefreshParent onTabRefreshParent;
    private boolean hasMore;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnTabRefreshParent; any other host fails here at attach
        // time rather than later on refresh.
        if (context instanceof OnTabRefreshParent) {
            onTabRefreshParent = (OnTabRefreshParent) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnTabRefreshParent");
        }
        super.onAttach(context);
    }

    public static ChatFragment newInstance() {
        ChatFragment chatFragment = new ChatFragment();
        return chatFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.message_fragment, null);
        ButterKnife.bind(this, view);
        initData();
        swipeLayout.setOnRefreshListener(this);
        // The first load uses the same path as pull-to-refresh.
        onRefresh();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void initData() {
        messageBeenList = new ArrayList<>();
        // The two fixed rows are added before the adapter sees the list, so server entries always
        // start at index 2.
        addTopItem();
        baseQuickAdapter = new MessageAdapter(messageBeenList);
        baseQuickAdapter.openLoadMore(20, true);
        baseQuickAdapter.setLoadingView(getLoadMoreBootView(getContext()));
        // Load-more requests go through getData(true), which asks for the page after curPage.
        baseQuickAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(true);
            }
        });
        baseQuickAdapter.setOnRecyclerViewItemClickListener(this);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(getContext(), 1.0f)));
        recycleView.setAdapter(baseQuickAdapter);
    }

    /**
     * 在最上面添加通知item
     */
    private void addTopItem() {
        MessageBean infoBean = new MessageBean();
        infoBean.setInfoRes(R.mipmap.info_comment_icon);
        infoBean.setInfoTitle("评论");
        messageBeenList.add(0, infoBean);

        MessageBean chatBean = new MessageBean();
        chatBean.setInfoRes(R.mipmap.info_chat_icon);
        chatBean.setInfoTitle("定点开聊");
        messageBeenList.add(1, chatBean);
    }

    private void getData(boolean isLoadMore) {
        // Every list request also refreshes the unread comment count shown on row 0.
        getCommentNumber();
        // Load-more asks for the page after the last one the server confirmed; otherwise curPage
        // is used, which onRefresh sets to 1. For example, after page 3 has loaded, load-more
        // requests page 4.
        int currentPage = curPage;
        if (isLoadMore) {
            currentPage = curPage + 1;
        }
        Map<String, String> params = Constant.getPagerParams(currentPage);
        enqueue(createCallService(MessageService.class).getMessagePriLetterList(params), new RetrofitCallbackListener<MessagePrivateListBean>() {
            @Override
            public void onSuccess(Call<MessagePrivateListBean> call, MessagePrivateListBean result) {
                swipeLayout.setRefreshing(false);
                // An incomplete response leaves the list unchanged; the refresh indicator has
                // already been stopped.
                if (result.getData() == null || result.getData().getPageInfo() == null || result.getData().getResultList() == null) {
                    return;
                }
                PageInfoBean pageInfo = result.getData().getPageInfo();
                // Taken from the response, not the request, so the next load-more follows the
                // server's numbering.
                curPage = pageInfo.getCurPage();
                // A first page replaces everything except the fixed comment and chat rows at index
                // 0 and 1.
                if (curPage == 1) {
                    if (messageBeenList.size() >= 2) {
                        MessageBean commentBean = messageBeenList.get(0);
                        MessageBean charBean = messageBeenList.get(1);
                        messageBeenList.clear();
                        messageBeenList.add(commentBean);
                        messageBeenList.add(charBean);
                    }else {
                        messageBeenList.clear();
                    }

                }
                messageBeenList.addAll(result.getData().transform());
                baseQuickAdapter.notifyDataChangedAfterLoadMore(pageInfo.isHasMore());
                // Kept so the count callback can notify the adapter without changing the load-more
                // state.
                hasMore = pageInfo.isHasMore();
            }
            @Override
            public void onError(String msg) {
                swipeLayout.setRefreshing(false);
                // A failure turns load-more off until a later load succeeds.
                baseQuickAdapter.notifyDataChangedAfterLoadMore(false);
                hasMore = false;
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * 获取未读评论数
     */
    private void getCommentNumber() {
        enqueue(createCallService(MessageService.class).commentUnRed(), new RetrofitCallbackListener<CommentCountBean>() {
            @Override
            public void onSuccess(Call<CommentCountBean> call, CommentCountBean result) {
                if (result.getData() == null) {
                    return;
                }
                int num = Utils.getIntByStr(result.getData().getCommentCnt());
                // Guards row 0 before the count is written to it.
                if (messageBeenList.size() == 0){
                    return;
                }
                // Row 0 is the fixed comment row.
                MessageBean infoBean = messageBeenList.get(0);
                infoBean.setInfoNum(num);
                baseQuickAdapter.notifyDataChangedAfterLoadMore(hasMore);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Any exception inside the deferred block is only printed, so it does not propagate from
        // the delayed call.
        DelayUtils.doAfterDelay(100, new DelayUtils.DelayDoListener() {
            @Override
            public void doAction() {
                try {
                    swipeLayout.setRefreshing(true);
                    // Back to page 1, so the success handler treats the response as a fresh list.
                    curPage = 1;
                    getData(false);
                    onTabRefreshParent.onTabMessageRefresh();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // Positions 0 and 1 are the fixed rows. From 2 on, the position indexes messageBeenList
        // directly.
        if (position == 0) {
            qStartActivity(CommentActivity.class);
        }else if (position == 1) {
            ToastUtil.show("功能尚未开放，尽请期待！");
        }else if (position > 1){
            MessageBean messageBean = messageBeenList.get(position);
            Intent in = new Intent(getContext(), ChatActivity.class);
            // ChatActivity.init reads these extras under the same keys.
            in.putExtra("userId",messageBean.getUserId());
            in.putExtra("userName",messageBean.getInfoTitle());
            in.putExtra("msgReason",messageBean.getMsgReason());
            startActivity(in);
        }
    }
}
