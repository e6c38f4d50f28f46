/*
 * Lists the user's used or expired red packets in pages of 20, requested with type "1" and shown
 * through RedPacketChild3Adapter. onCreateView inflates the list, sets up load-more and requests
 * page 1. Pull-to-refresh reloads page 1, and reaching the end loads the next page, both through
 * loadData. curPage tracks the latest requested page: it is advanced before a load-more and
 * stepped back when that load fails. hasData becomes true once a page-1 load returns items, and
 * after that errors leave the list in place instead of the empty placeholder.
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

/**
 *  我的红包-已使用/已过期
 */
public class MineRedPackets2Fragment extends BaseFragment {
    @Bind(R.id.jRecyclerView)
    JRecyclerView mJRecyclerView;
    private RedPacketChild3Adapter mAdapter;
    /**
     * 1-based page index, reset to 1 by every refresh.
     */
    int curPage = 1;
    private boolean hasData = false;

    /**
     * The flag is put in the arguments bundle, so it survives when Android re-creates the
     * fragment.
     */
    public static MineRedPackets2Fragment getInstance(boolean isMinePicket) {
        MineRedPackets2Fragment fragment = new MineRedPackets2Fragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMinePicket", isMinePicket);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.j_recyclerview, container, false);
        ButterKnife.bind(this, view);
        mJRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new RedPacketChild3Adapter(null);
        mJRecyclerView.setAdapter(mAdapter);
        // 20 matches the page size checked in onSuccess; only a full page keeps load-more enabled.
        mAdapter.openLoadMore(20, true);
        mAdapter.setLoadingView(getLoadMoreBootView(mContext));
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(false);
            }
        });
        // Puts the list in its loading state until the first response ends it.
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
   * true reloads page 1 and replaces the items; false requests curPage + 1 and appends. For
   * example, going from page 3 to page 4 fails, and onError sets curPage back to 3.
   */
  private void loadData(final boolean isFirstPage) {
    if (isFirstPage) {
      curPage = 1;
    } else {
      curPage = curPage + 1;
    }

    Map<String, String> paramsMap = Constant.getPagerParams(curPage);
    //0 可用  1不可用
    paramsMap.put("type", "1");

    enqueue(createCallService(MineService.class).getMyRedPacketList(paramsMap),
      new RetrofitCallbackListener<MyRedPacket>() {

      @Override
      public void onSuccess(Call<MyRedPacket> call, MyRedPacket myRedPackets) {
        // Indicators are stopped first, so they end even when the response has no usable list.
        mJRecyclerView.loadComplete();
        mJRecyclerView.setRefreshing(false);

        if (myRedPackets.getData() != null && myRedPackets.getData().getResultList() != null && myRedPackets.getData().getPageInfo() != null) {
          List<MyRedPacket.DataBean.ResultListBean> list = myRedPackets.getData().getResultList();
          if (list == null) return;
          if (isFirstPage) {
            mAdapter.setNewData(list);
            // With 20 items load-more stays on; with, say, 7 items it turns off because no further
            // page is expected.
            mAdapter.notifyDataChangedAfterLoadMore(list.size() == 20);
            // An empty first page shows the "暂无红包" placeholder.
            if (list.size() == 0) {
              mJRecyclerView.loadCompleteNoData(R.mipmap.holder_no_redpacket, "暂无红包");

            } else {
              hasData = list.size() > 0;
            }
          } else {
            // Appends the page; a page shorter than 20 ends loading more.
            mAdapter.notifyDataChangedAfterLoadMore(list, list.size() == 20);
          }
        }

      }


      @Override
      public void onError(String msg) {
        mJRecyclerView.setRefreshing(false);
        if (!isFirstPage) {
          // Steps back so the next load-more asks for the same failed page again, and turns
          // load-more off for now.
          curPage = curPage - 1;
          mAdapter.notifyDataChangedAfterLoadMore(false);
        }
        // Before any first page has returned items, an error shows the empty placeholder;
        // afterwards the shown items stay.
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
        // Clears mJRecyclerView through the ViewBinder so the fragment keeps no reference to the
        // destroyed view.
        ButterKnife.unbind(this);
    }
}
