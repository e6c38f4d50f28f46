/*
 * Shows a paged list of visitor invitations inside a swipe-to-refresh layout, filtered by an
 * arrived flag taken from the fragment arguments. onCreateView binds the views, builds the adapter
 * over a shared list, then requests page 1. Pull-to-refresh requests page 1 again, and load-more
 * requests the page after the last one the server reported. A page-1 response replaces the rows, a
 * later page appends to them, and a no-record placeholder appears while the list stays empty.
 * Tapping a row opens either the invite form or the QR screen, using the same test that decides
 * how the row looks.
 */
package com.belvabex.happinesscommunity.activity.serve.visitor;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.BaseFragment;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.constant.Constant;
import com.belvabex.happinesscommunity.entity.VisitorEwmBean;
import com.belvabex.happinesscommunity.entity.VisitorHistoryBean;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.ServiceService;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.widget.LoadMoreListView;
import com.belvabex.library.commonAdapter.ListCommonAdapter;
import com.belvabex.library.commonAdapter.ListCommonViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class VisitorHistoryFragment extends BaseFragment implements
        LoadMoreListView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {
    @Bind(R.id.lst)
    LoadMoreListView lst;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.load_view)
    LoadView loadView;
    /**
     * Read from the arguments in setDate; true sends status "1" to the server and renders every
     * row as re-invitable.
     */
    private boolean isArrive;
    /**
     * Holds the last page number the server reported, not the last one requested; starts at 1.
     */
    private int curPage = 1;
    private List<VisitorEwmBean.DataBean> resultListBeanList;

    private ListCommonAdapter listCommonAdapter;

    /**
     * Use this instead of the constructor so the flag is kept in the arguments bundle that setDate
     * reads.
     */
    public static VisitorHistoryFragment getInstance(boolean isArrive) {
        VisitorHistoryFragment visitorHistoryFragment = new VisitorHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isArrive", isArrive);
        visitorHistoryFragment.setArguments(bundle);
        return visitorHistoryFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.visitor_history_fragment, container, false);
        ButterKnife.bind(this, view);
        // Must run before getDate: the response callback uses the list and adapter this creates,
        // and getDate reads the isArrive value it sets.
        setDate();
        refreshLayout.setRefreshing(true);
        getDate(1);
        return view;
    }

    private void getDate(int curUsePage) {
        Map<String, String> map = Constant.getPagerParams(curUsePage);
        map.put("status", isArrive ? "1" : "0");
        enqueue(createCallService(ServiceService.class).queryExpressHistory(map), new RetrofitCallbackListener<VisitorHistoryBean>() {
            @Override
            public void onSuccess(Call<VisitorHistoryBean> call, VisitorHistoryBean vistorEwmBean) {
                // All three loading indicators are stopped before the data is checked, so they end
                // even when the body is incomplete.
                loadView.loadComplete();
                refreshLayout.setRefreshing(false);
                lst.onLoadMoreComplete();
                VisitorHistoryBean.DataBean dataBean = vistorEwmBean.getData();
                if (dataBean != null && dataBean.getPageInfo() != null && dataBean.getResultList() != null) {
                    // Example: a response for page 2 sets curPage to 2, so the next onLoadMore
                    // requests page 3.
                    curPage = dataBean.getPageInfo().getCurPage();
                    lst.setCanLoadMore(dataBean.getPageInfo().isHasMore());
                    // Page 1 comes from the first load or a refresh, so it replaces the rows
                    // instead of appending to them.
                    if (curPage == 1) {
                        resultListBeanList.clear();
                    }
                    resultListBeanList.addAll(vistorEwmBean.getData().getResultList());
                    listCommonAdapter.notifyDataSetChanged();
                    if (resultListBeanList.size() == 0) {
                        loadView.loadCompleteNoData(R.mipmap.holder_no_history, "暂无记录");
                    }
                } else {
                    // When the data or page info is missing, the list is left untouched; the
                    // placeholder appears only if nothing was loaded before.
                    if (resultListBeanList.size() == 0) {
                        loadView.loadCompleteNoData(R.mipmap.holder_no_history, "暂无记录");
                    }
                }
            }

            @Override
            public void onError(String msg) {
                refreshLayout.setRefreshing(false);
                lst.onLoadMoreComplete();
                loadView.loadComplete();
                ToastUtil.show(msg);
                // A failed request keeps any rows already shown and shows the placeholder only
                // when the list is empty.
                if (resultListBeanList.size() == 0) {
                    loadView.loadCompleteNoData(R.mipmap.holder_no_history, "暂无记录");
                }
            }
        });
    }

    private void setDate() {
        // Without the argument, the fragment behaves as the arrived list.
        isArrive = getArguments().getBoolean("isArrive", true);
        lst.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);

        resultListBeanList = new ArrayList<>();

        listCommonAdapter = new ListCommonAdapter<VisitorEwmBean.DataBean>(getActivity(),
                resultListBeanList, R.layout.item_visitor_history) {
            @Override
            public void convert(ListCommonViewHolder helper, VisitorEwmBean.DataBean item, int position) {
                TextView tx_name = (TextView) helper.getView(R.id.tx_name);
                TextView tx_date = (TextView) helper.getView(R.id.tx_date);
                ImageView imgEwm = (ImageView) helper.getView(R.id.img_ewm);
                // Arrived lists, and rows whose isReach is "0", get the gray 再次邀约 label and no QR
                // image. Other rows show the scheduled time in black with the QR image. This
                // matches the two branches of onItemClick.
                if (isArrive || item.getIsReach().equalsIgnoreCase("0")) {
                    tx_date.setText("再次邀约");
                    tx_date.setTextColor(ContextCompat.getColor(getContext(), R.color.font_color_gray));
                    imgEwm.setVisibility(View.GONE);
                } else {
                    tx_date.setText(item.getScheduleAt());
                    tx_date.setTextColor(ContextCompat.getColor(getContext(), R.color.font_color_black));
                    imgEwm.setVisibility(View.VISIBLE);
                }
                String sex = "先生";
                // Any gender value other than 1 gets the female title.
                if (item.getGender() != 1) {
                    sex = "女士";
                }
                tx_name.setText(item.getSurname() + sex);
            }
        };
        lst.setAdapter(listCommonAdapter);
        lst.setOnItemClickListener(this);
    }

    @Override
    public void onLoadMore() {
        getDate(curPage + 1);
    }

    @Override
    public void onRefresh() {
        getDate(1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes resultListBeanList directly because the adapter is built over that same
        // list.
        VisitorEwmBean.DataBean dataBean = resultListBeanList.get(position);
        if (isArrive || dataBean.getIsReach().equalsIgnoreCase("0")) {
            Intent in = new Intent(getActivity(), VisitorAddActivity.class);
            in.putExtra("visitorEwmBean", dataBean);
            startActivity(in);
            // The host activity is finished only on the invite branch; the QR branch leaves it on
            // the back stack.
            getActivity().finish();
        } else {
            Intent in = new Intent(getActivity(), VisitorEwmActivity.class);
            in.putExtra("visitorEwmBean", dataBean);
            startActivity(in);
        }
    }
}
