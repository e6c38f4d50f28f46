/*
 * Shows one category's paged article list with pull-to-refresh and load-more, and opens an item's
 * detail screen and updates its read count on return. newInstance stores a category id and a
 * service type; onCreateView reads them, binds views and calls setData, which builds the list and
 * triggers onRefresh. onRefresh resets to page 1 and requestData picks the party or town-news
 * endpoint by type, while load-more calls requestData for the next page. partyServiceData merges
 * each page into dataList, and curPage, dataList and tvReadNum are shared between these callbacks.
 */
package com.belvabex.happinesscommunity.activity.serve;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.BaseFragment;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.ScriptWebView;
import com.belvabex.happinesscommunity.entity.resp.PartyItemListResp;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.EnterpriseService;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.DelayUtils;
import com.belvabex.happinesscommunity.utils.DensityUtil;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;
import com.belvabex.happinesscommunity.widget.mannger.RefreshLinearLayoutManager;
import com.belvabex.library.commonAdapter.RecycleCommonAdapter;
import com.belvabex.library.commonAdapter.RecycleCommonViewHolder;
import com.belvabex.library.listener.OnRecycleItemClickListener;
import com.belvabex.library.widget.RecyclerDivider;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 类的功能描述：党群服务Item对应的Fragment
 */
public class PartyServiceFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Intent key under which the service type is passed to the detail screen.
     */
    public static final String TYPE_SERVICE = "TYPE_SERVICE";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Result code the detail screen must return for onActivityResult to update a read count;
     * REQUEST_CODE marks the launch from this fragment.
     */
    public static final int RESULT_CODE_PARTY=2017;
    /**
     * Next page to request: reset to 1 on refresh and advanced by one after each successful
     * response that carries data.
     */
    private int curPage;
    List<PartyItemListResp.PartyItemData.PartyResultListBean> dataList = new ArrayList<>();
    RecycleCommonAdapter<PartyItemListResp.PartyItemData.PartyResultListBean> mAdapter;
    @Bind(R.id.refresh)
    RefreshRecyclerView refreshRecyclerView;
    @Bind(R.id.srf)
    SwipeRefreshLayout srf;
    @Bind(R.id.lv_load)
    LoadView emptyView;
    /**
     * Read-count view of the last clicked row, kept so onActivityResult can update it when the
     * detail screen returns.
     */
    private TextView tvReadNum;
    private final int REQUEST_CODE=1991;
    private String typeId="";
    private String serviceType="";

    public PartyServiceFragment() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment PartyServiceFragment.
     */
    public static PartyServiceFragment newInstance(String param1, String param2) {
        // param1 becomes typeId (the category id) and param2 becomes serviceType, both read back
        // in onCreateView.
        PartyServiceFragment fragment = new PartyServiceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View contextView =inflater.inflate(R.layout.fragment_party, container, false);
        // Arguments are read before binding, since requestData depends on serviceType and typeId
        // once setData starts the first load.
        Bundle modelIds = this.getArguments();
        typeId = StringUtils.newString(modelIds.getString(ARG_PARAM1));
        serviceType = StringUtils.newString(modelIds.getString(ARG_PARAM2));
        ButterKnife.bind(this, contextView);
        setData();
        return contextView;
    }

    private void setData(){
        srf.setOnRefreshListener(this);
        refreshRecyclerView.setLayoutManager(new RefreshLinearLayoutManager(mActivity));
        refreshRecyclerView.setHasFixedSize(true);
        refreshRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //列表适配器
        mAdapter = new RecycleCommonAdapter<PartyItemListResp.PartyItemData.PartyResultListBean>(mActivity,
                dataList, R.layout.item_listview_party_service) {
            @Override
            public void convert(RecycleCommonViewHolder helper, PartyItemListResp.PartyItemData.PartyResultListBean item, int position) {
                setItemData(helper, item);
            }
        };
        //添加列表头部的8dp的间隔线
        View v = new View(mContext);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(mContext, 8));
        v.setLayoutParams(params);
        mAdapter.setHeaderView(v);
        refreshRecyclerView.setAdapter(mAdapter);
        refreshRecyclerView.addItemDecoration(new RecyclerDivider(mContext, LinearLayoutManager.VERTICAL, 1,
                ContextCompat.getColor(getContext(), R.color.shallow_divider)));
        //加载更多
        refreshRecyclerView.setLoadDataListener(new RefreshRecyclerView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                // Load-more requests curPage, which the previous successful response already
                // advanced.
                requestData();
            }
        });
        // Starts the first load immediately, through the same path as a pull-to-refresh.
        onRefresh();
    }

    //设置每项数据
    private void setItemData(final RecycleCommonViewHolder helper, final PartyItemListResp.PartyItemData.PartyResultListBean item) {
        // A negative read count is shown as 0.
        helper.setSimpleDraweeView(R.id.sdv_icon, StringUtils.newString(item.coverUrl))
                .setText(R.id.tv_tittle, item.title)
                .setText(R.id.tv_time, item.createTime)
                .setText(R.id.tv_read_num, item.readNum>=0?item.readNum+"":"0");
        helper.setOnItemClickListener(new OnRecycleItemClickListener() {
            @Override
            public void itemClick() {
                // The row's view is remembered here because the result arrives later in
                // onActivityResult with no reference to the row.
                tvReadNum = (TextView) helper.getView(R.id.tv_read_num);
                Intent i = new Intent(mContext, ScriptWebView.class);
                i.putExtra("id", StringUtils.newString(item.id));
                i.putExtra("barTitle", "详情");
                i.putExtra(TYPE_SERVICE, StringUtils.newString(serviceType));
                startActivityForResult(i, REQUEST_CODE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // The request runs after a delay of 100 via DelayUtils; by then the view may have been
        // destroyed, so the UI check comes first.
        DelayUtils.doAfterDelay(100, new DelayUtils.DelayDoListener() {
            @Override
            public void doAction() {
                try {
                    if (checkUiIsNull()) {
                        return;
                    }
                    srf.setRefreshing(true);
                    // Page 1 tells partyServiceData to clear dataList before adding, so a refresh
                    // replaces the list instead of appending to it.
                    curPage = 1;
                    requestData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void requestData(){
        EnterpriseService service = createCallService(EnterpriseService.class);
        final Call<PartyItemListResp> call;
        // Service type "0" maps to index 0 (party items) and "1" to index 1 (town-news items); any
        // other value keeps -1 and falls to the default branch.
        int index = -1;
        switch (serviceType) {
            case "0":
                index = 0;
                break;
            case "1":
                index = 1;
                break;
            default:
                break;
        }
        switch (index) {
            case 0:
                // Requests page curPage with 20 items per page for this category.
                call = service.getPartyItemList(typeId, curPage, 20);
                partyServiceData(call);
                break;
            case 1:
                call = service.getTownNewsItemList(typeId, curPage, 20);
                partyServiceData(call);
                break;
            default:
                // No request is sent for an unknown type; the spinner stops and the no-content
                // placeholder is shown.
                try {
                    srf.setRefreshing(false);
                    emptyView.loadCompleteNoData(R.mipmap.holder_no_common, R.string.no_content);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    private void partyServiceData(Call<PartyItemListResp> call) {
        enqueue(call, new RetrofitCallbackListener<PartyItemListResp>() {
            @Override
            public void onSuccess(Call<PartyItemListResp> call, PartyItemListResp result) {
                try {
                    if (checkUiIsNull()) {
                        return;
                    }
                    srf.setRefreshing(false);
                    refreshRecyclerView.loadMoreComplete();
                    // Example: a refresh gets 20 items with hasMore true, so dataList is cleared,
                    // gets 20 entries and curPage becomes 2; the next load-more asks for page 2
                    // and appends.
                    if (result.data != null) {
                        if (curPage == 1) {
                            dataList.clear();
                        }
                        // Without page info no further pages are requested.
                        if (result.data.pageInfo == null) {
                            refreshRecyclerView.setCanLoadMore(false);
                        } else {
                            refreshRecyclerView.setCanLoadMore(result.data.pageInfo.hasMore);
                        }
                        dataList.addAll(result.data.resultList);
                        curPage++;
                        refreshRecyclerView.notifyData();
                    }
                    // The placeholder depends on the whole list, not this page, so an empty later
                    // page keeps earlier items visible.
                    if (!CollectionUtils.hasData(dataList)) {
                        emptyView.loadCompleteNoData(R.mipmap.holder_no_common, R.string.no_content);
                    } else {
                        emptyView.loadComplete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                // A failed request leaves dataList and curPage unchanged, so the next load-more
                // asks for the same page again.
                try {
                    if (checkUiIsNull()) {
                        return;
                    }
                    srf.setRefreshing(false);
                    refreshRecyclerView.loadMoreComplete();

                    if (!CollectionUtils.hasData(dataList)) {
                        emptyView.loadCompleteNoData(R.mipmap.holder_no_common, R.string.no_content);
                    } else {
                        emptyView.loadComplete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * True once any bound view is null, as it is after onDestroyView unbinds them; callbacks use
     * it to skip UI work.
     */
    private boolean checkUiIsNull() {
        return emptyView == null || srf == null || refreshRecyclerView == null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the detail screen launched here, with RESULT_CODE_PARTY, updates the
        // count.
        if(requestCode == REQUEST_CODE && resultCode == RESULT_CODE_PARTY) {
            int after = data.getIntExtra("NEWS_DETAIL", 0);
            Integer before = Integer.valueOf(tvReadNum.getText().toString());
            // The count only rises: shown 5 and returned 7 displays 7, while a returned 3 leaves
            // 5; a missing NEWS_DETAIL extra reads as 0, which is not greater than any count
            // written by setItemData.
            if(after > before) {
                tvReadNum.setText(after+"");
            }
        }
    }
}
