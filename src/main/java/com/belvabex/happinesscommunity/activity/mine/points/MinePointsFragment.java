/*
 * Shows point records in a list with pull-to-refresh and paging by 20 items. newInstance stores an
 * integer that onCreateView reads back and loadData sends as pointLogList's last parameter, so the
 * two instances in MinePointsActivity list different records. onResume and pull-to-refresh reload
 * page one, and the adapter's load-more callback fetches the next page; curPage is the counter all
 * these paths share. Tapping a type 1 record that has a redeem id opens its detail screen.
 */
package com.belvabex.happinesscommunity.activity.mine.points;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hangzhou.jin.customview.JRecyclerView;
import com.belvabex.happinesscommunity.BaseFragment;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.adapter.PointRecordAdapter;
import com.belvabex.happinesscommunity.entity.PointRecord;
import com.belvabex.happinesscommunity.net.ProtocolManagers;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.MineService;

import java.util.List;

import retrofit2.Call;

public class MinePointsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{


    @Bind(R.id.jRecyclerView)
    JRecyclerView jRecyclerView;

    private PointRecordAdapter mAdapter;
    /**
     * Holds the value given to newInstance; it is sent with every pointLogList request.
     */
    private int layoutId;

    MineService mMineService;
    /**
     * Putting the value in the arguments Bundle lets it come back when the system recreates the
     * fragment.
     */
    public static MinePointsFragment newInstance(int layoutId) {
        MinePointsFragment newFragment = new MinePointsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("layoutId", layoutId);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                          @Nullable Bundle savedInstanceState) {
        mMineService = ProtocolManagers.getInstance(mContext).getService(MineService.class);
        View v = inflater.inflate(R.layout.jifen_recyclerview, container, false);
        ButterKnife.bind(this, v);
        layoutId = getArguments().getInt("layoutId", 0);
        jRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new PointRecordAdapter(mContext,null);
        jRecyclerView.setAdapter(mAdapter);

        mAdapter.openLoadMore(PAGE_SIZE, true);
        mAdapter.setLoadingView(getLoadMoreBootView(mContext));
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(false);
            }
        });
        jRecyclerView.setOnRefreshListener(this);
        // The list shows its loading state until the first reply, which onResume requests;
        // loadComplete in either callback ends it.
        jRecyclerView.loading();

        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                PointRecord.DataBean.ResultListBean item = mAdapter.getData().get(i);
                // Only records of type 1 with a non-empty redeem id open the detail screen; a tap
                // on any other record does nothing.
                if (item.getType()==1&&notNull(item.getRedeemId())){
                    Bundle b = new Bundle();
                    b.putString("id", item.getRedeemId());
                    qStartActivity(MinePointsRecordDetailActivity.class,b);
                }
            }
        });
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page one is reloaded on every resume, so returning from the detail screen refreshes the
        // list and resets paging.
        loadData(true);
    }

    /**
     * True for any string that is neither null nor empty.
     */
    private boolean notNull(String s){
        return s!=null&&!s.equalsIgnoreCase("");
    }

    private static final int PAGE_SIZE = 20;
    int curPage = 1;

    @Bind(R.id.none_data)
    RelativeLayout noneDataLayout;

    /**
     * With isFirstPage true, curPage resets to 1 and the reply replaces the list; with false,
     * curPage moves up before the request and the reply is appended.
     */
    private void loadData(final boolean isFirstPage) {
        if (isFirstPage) {
            curPage = 1;
        } else {
            curPage++;
        }
        // 发送请求，获取数据
        enqueue(ProtocolManagers.getInstance(mContext).getService(MineService.class).pointLogList(curPage, PAGE_SIZE, layoutId),
                new RetrofitCallbackListener<PointRecord>() {
                    @Override
                    public void onSuccess(Call<PointRecord> call, PointRecord result) {
                        jRecyclerView.setRefreshing(false);
                        jRecyclerView.loadComplete();
                        // A reply without data or list leaves the adapter as it was, though the
                        // refresh and loading indicators are already cleared.
                        List<PointRecord.DataBean.ResultListBean> list = result.getData() == null ? null
                                : result.getData().getResultList();
                        if (list != null) {
                            if (isFirstPage) {
                                mAdapter.setNewData(list);
                                // More pages are expected only when exactly PAGE_SIZE items
                                // arrived: 20 items keeps load-more on, while 7 turns it off.
                                mAdapter.notifyDataChangedAfterLoadMore(list.size() != PAGE_SIZE ?
                                        false : true);
                                // The empty-state layout appears only when page one comes back
                                // empty; appended pages never change it.
                                noneDataLayout.setVisibility(list.size()!=0?View.GONE:View.VISIBLE);
                            } else {
                                mAdapter.notifyDataChangedAfterLoadMore(list, list.size() !=
                                        PAGE_SIZE ?false : true);
                            }
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // After a failed next page, curPage is rolled back so a later load-more
                        // asks for the same page, and load-more is stopped. Page one needs no
                        // rollback because it is 1 already.
                        if (!isFirstPage) {
                            curPage--;
                            mAdapter.notifyDataChangedAfterLoadMore(false);
                        }
                        jRecyclerView.setRefreshing(false);
                        jRecyclerView.loadComplete();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; the binder's unbind sets jRecyclerView and
        // noneDataLayout to null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }
}
