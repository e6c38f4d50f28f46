/*
 * Shows a paged list of bills, grouped into date sections, for the type given in the fragment's
 * arguments and the month its MineBillActivity host supplies. loadData asks MineService for pages
 * of 20. A first-page load, on creation or on swipe-to-refresh, clears the rows and builds a new
 * adapter. A load-more appends rows and merges them into the last section when the dates match.
 * curPage, hasMore and isRefresh are shared between the network callbacks and the list and refresh
 * listeners, and tapping a row opens BillDetailActivity with that bill's id.
 */
package com.belvabex.happinesscommunity.activity.mine.bill;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.BaseFragment;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.mine.bill.pinnedheaderlistview.PinnedHeaderLoadMoreListView;
import com.belvabex.happinesscommunity.adapter.MineBillAdapter;
import com.belvabex.happinesscommunity.entity.Bill;
import com.belvabex.happinesscommunity.entity.BillEntity;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.MineService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class MineBillFragment extends BaseFragment implements PinnedHeaderLoadMoreListView.OnLoadMoreListener {
    public static final String TYPE = "type";

    /**
     * Sections the adapter is built on. The list is changed in place, so each change needs
     * notifyDataSetChanged afterwards.
     */
    private List<BillEntity.Parent> listAll;

    @Bind(R.id.listView)
    PinnedHeaderLoadMoreListView listView;

    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @Bind(R.id.loadView)
    LoadView loadView;

    private MineBillAdapter mAdapter;
    /**
     * Replaced in onCreateView by the argument set in newInstance. Bundle.getString gives null if
     * the key is absent.
     */
    private String type = "2";
    public static MineBillFragment newInstance(String param) {
        MineBillFragment fragment = new MineBillFragment();
        Bundle args = new Bundle();
        args.putString(TYPE, param);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * True from the start of a swipe refresh until a successful response, so row taps are ignored
     * while listAll may be empty.
     */
    private boolean isRefresh = false;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.mine_bill_fragment, container, false);
        ButterKnife.bind(this, rootView);
        type = getArguments().getString(TYPE);
        listView.setOnLoadMoreListener(this);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                loadData(true);
            }
        });
        listView.setOnItemClickListener(new PinnedHeaderLoadMoreListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int section, int position, long id) {
                if (!isRefresh) {
                    Bundle bundle = new Bundle();
                    // section and position index listAll directly, so they must match the rows the
                    // adapter is showing.
                    bundle.putString("billId" , listAll.get(section).getData().get(position).getId());
                    qStartActivity(BillDetailActivity.class , bundle);
                }
            }

            @Override
            public void onSectionClick(AdapterView<?> adapterView, View view, int section, long id) {

            }
        });

        loadView.loading();

        // Created before the first loadData, which clears it.
        listAll = new ArrayList<>();

        loadData(true);
        return rootView;
    }

    private String getMonthStr() {
        // This only works when the host activity is a MineBillActivity; any other host fails the
        // cast.
        return ((MineBillActivity) getActivity()).getMonthStr();
    }

    /**
     * 1-based page number. It is advanced before each load-more request and stepped back by
     * onError.
     */
    int curPage = 1;

    public void loadData(final boolean isFirstPage) {
        if (isFirstPage) {
            listAll.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            curPage = 1;
        } else {
            curPage++;
        }

        MineService mineService = createCallService(MineService.class);
        // The month is read again on every request, so a refresh picks up the host's current
        // month.
        enqueue(mineService.getBillList(getParams("" + curPage, getMonthStr(), type)), new RetrofitCallbackListener<Bill>() {
            @Override
            public void onSuccess(Call<Bill> call, Bill result) {
                swipeLayout.setRefreshing(false);
                final List<Bill.DataBean.ResultListBean> list = result.getData().getResultList();
                // A null list leaves the rows as they are and only ends the loading states below.
                if (list != null) {
                    if (isFirstPage) {
                        hasMore = true;

                        // An empty first page still sets an adapter over the now-empty listAll, so
                        // old rows disappear, and then the empty-state view is shown.
                        if (list.size() == 0) {
                            mAdapter = new MineBillAdapter(getActivity(), listAll);
                            //数据为空
                            loadView.loadCompleteNoData(R.mipmap.holder_no_bill, "暂无账单");
                            listView.setAdapter(mAdapter);
                            mAdapter.notifyDataSetChanged();
                            return;
                        }
                        //有数据
                        List<BillEntity.Parent> listTemp = BillEntity.parse(result).getList();
                        if (listTemp != null) {
                            listAll.addAll(listTemp);
                            // A full page of 20 raw rows, the pageSize that is sent, means more
                            // may follow. For example, 20 rows gives true and 13 gives false.
                            // Sections are not counted.
                            hasMore = list.size() == 20;
                        }
                        mAdapter = new MineBillAdapter(getActivity(), listAll);
                        listView.setAdapter(mAdapter);
                    } else {
                        List<BillEntity.Parent> listTemp = BillEntity.parse(result).getList();
                        if (listTemp != null) {
                            // Each incoming section is checked against the current last section.
                            // With a list ending in date X and a page of sections X and Y, the X
                            // rows join the existing X section and Y becomes a new section. This
                            // runs only when both lists have entries.
                            if (listAll.size() > 0 && listTemp.size() > 0) {
                                for (BillEntity.Parent p : listTemp) {
                                    if (listAll.get(listAll.size() - 1).getDate().equalsIgnoreCase(p.getDate()))
                                        listAll.get(listAll.size() - 1).getData().addAll(p.getData());
                                    else listAll.add(p);
                                }
                            }
                            hasMore = list.size() == 20;
                        }
                    }
                    // On a load-more this uses the adapter made by the first page.
                    mAdapter.notifyDataSetChanged();

                }

                loadView.loadComplete();
                // Passing false closes the load-more footer. isRefresh is then cleared, which lets
                // row taps through again.
                listView.onLoadMoreComplete(false);
                isRefresh = false;
            }

            @Override
            public void onError(String msg) {
                // A failed first page shows the empty-state view; a failed next page keeps the
                // rows, closes the footer and leaves that page to be asked for again.
                if (isFirstPage) {
                    loadView.loadCompleteNoData(R.mipmap.holder_no_bill, "暂无账单");
                } else {
                    curPage--;
                    listView.onLoadMoreComplete(false);
                }
                swipeLayout.setRefreshing(false);
            }
        });
    }

    private Map<String, String> getParams(String curPage, String month, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("curPage", curPage);
        params.put("pageSize", "20");
        params.put("type", type);
        // The month parameter is left out when the string is empty.
        if (!month.equalsIgnoreCase("")) {
            params.put("month", month);
        }
        return params;
    }

    /**
     * Set on each successful response. onLoadMore checks it so that it does not ask for pages past
     * the last full one.
     */
    private boolean hasMore = true;

    @Override
    public void onLoadMore() {
        if (hasMore) {
            loadData(false);
        } else {
            // With nothing more to load, the footer is closed at once and no request is sent.
            listView.onLoadMoreComplete(false);
        }
    }
}
