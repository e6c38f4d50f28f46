/*
 * Shows a paged list of red packets fetched with type 2, using pages of 20 items. The first page
 * loads when the view is created and again on pull-to-refresh, and the next page loads when the
 * adapter asks for more. All loads go through loadData, which changes the shared curPage before
 * each request and reverts it if a load-more fails. The hasData flag decides whether a failed
 * request replaces the list with the empty placeholder.
 */
package com.belvabex.happinesscommunity.activity.mine.red;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hangzhou.jin.customview.JRecyclerView;
import com.belvabex.happinesscommunity.BaseFragment;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.adapter.RedPacketChild3Adapter;
import com.belvabex.happinesscommunity.constant.Constant;
import com.belvabex.happinesscommunity.entity.MyRedPacket;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.MineService;
import com.belvabex.happinesscommunity.utils.ToastUtil;

import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class MineRedPackets3Fragment extends BaseFragment {
    /**
     * This is the page of the latest request. A first-page load resets it to 1, a load-more
     * increments it, and a failed load-more decrements it again.
     */
    int curPage = 1;
    @Bind(R.id.jRecyclerView)
    JRecyclerView mJRecyclerView;

    /**
     * This is set once a first page returns at least one item. While it is false, onError shows
     * the empty placeholder.
     */
    private boolean hasData = false;
    private RedPacketChild3Adapter mAdapter;

    public static MineRedPackets3Fragment getInstance(boolean isMinePicket) {
        MineRedPackets3Fragment mineRedPackets3Fragment = new MineRedPackets3Fragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMinePicket", isMinePicket);
        mineRedPackets3Fragment.setArguments(bundle);
        return mineRedPackets3Fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.j_recyclerview,container,false);
        ButterKnife.bind(this, view);
        mJRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new RedPacketChild3Adapter(null);
        mJRecyclerView.setAdapter(mAdapter);
        // The page size of 20 matches the full-page check in loadData that decides whether another
        // page may exist.
        mAdapter.openLoadMore(20,true);
        mAdapter.setLoadingView(getLoadMoreBootView(mContext));
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(false);
            }
        });
        // The loading state shows until the first response calls loadComplete or an error shows
        // the placeholder.
        mJRecyclerView.loading();
        loadData(true);
        mJRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                loadData(true);
            }
        });
        return view;
    }

    /**
     * The page number is changed before the request is built, so the request always asks for the
     * new curPage.
     */
    private void loadData(boolean isFirstPage) {
        if (isFirstPage) {
            curPage = 1;
        } else {
            curPage++;
        }
        Map<String, String> params = Constant.getPagerParams(curPage);
        params.put("type", ""+2);
        Call<MyRedPacket> call = createCallService(MineService.class).getMyRedPacketList(params);
        enqueue(call, new RetrofitCallbackListener<MyRedPacket>() {
            @Override
            public void onSuccess(Call<MyRedPacket> call, MyRedPacket result) {
                mJRecyclerView.loadComplete();
                mJRecyclerView.setRefreshing(false);
                // An incomplete response returns here after the indicators are already stopped, so
                // the adapter keeps what it had.
                if (result.getData() == null || result.getData().getResultList() == null || result.getData().getPageInfo() == null) {
                    return;
                }
                List<MyRedPacket.DataBean.ResultListBean> list= result.getData().getResultList();

                if (list == null) {
                    return;
                }
                if (isFirstPage) {
                    mAdapter.setNewData(list);
                    // A full page is taken to mean more may follow. For example, 20 items keep
                    // load-more on and 7 items turn it off.
                    mAdapter.notifyDataChangedAfterLoadMore(list.size() == 20 ? true : false);
                    if (list.size() == 0) {
                        mJRecyclerView.loadCompleteNoData(R.mipmap.holder_no_redpacket, "暂无红包");
                    } else {
                        hasData = (list != null && list.size() > 0);
                    }
                } else {
                    mAdapter.notifyDataChangedAfterLoadMore(list, list.size() == 20 ? true : false);
                }
            }

            @Override
            public void onError(String msg) {
                mJRecyclerView.setRefreshing(false);
                // A failed load-more undoes the increment, so the next attempt asks for the same
                // page again, and further load-more is turned off.
                if (!isFirstPage) {
                    curPage--;
                    mAdapter.notifyDataChangedAfterLoadMore(false);
                }
                if (!hasData) {
                    mJRecyclerView.loadCompleteNoData(R.mipmap.holder_no_redpacket, "暂无红包");
                }
                ToastUtil.show(msg);
            }
        });

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view field after the view hierarchy is destroyed.
        ButterKnife.unbind(this);
    }
}
