/*
 * Shows a paged list of official rental listings. Pages of 20 come from
 * LifeService.getOfficialRentingList. Pull-to-refresh and load-more both end in getData, which
 * shares curPage and dataList. refreshGen is captured per request so that success replies from
 * before the latest refresh are ignored. Tapping a row opens OfficialRentingDetailActivity with
 * the whole listing passed as an extra.
 */
package com.belvabex.happinesscommunity.activity.serve;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;

import butterknife.Bind;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.RentingBean;
import com.belvabex.happinesscommunity.entity.resp.RentingHouseResp;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.LifeService;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.DelayUtils;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;
import com.belvabex.happinesscommunity.widget.SimpleDividerItemDecoration;
import com.belvabex.happinesscommunity.widget.mannger.RefreshLinearLayoutManager;
import com.belvabex.library.commonAdapter.RecycleCommonAdapter;
import com.belvabex.library.commonAdapter.RecycleCommonViewHolder;
import com.belvabex.library.listener.OnRecycleItemClickListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 官方包租公
 */
public class OfficialRentingActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.empty_view)
    LoadView emptyView;
    @Bind(R.id.rcv_official_renting)
    RefreshRecyclerView rcvOfficialRenting;
    @Bind(R.id.sfl_official_renting)
    SwipeRefreshLayout sflOfficialRenting;

    /**
     * The adapter's backing list. It is changed only in place and then followed by notifyData, so
     * the adapter keeps seeing the same instance.
     */
    private List<RentingBean> dataList;
    /**
     * The 1-based next page. It is reset by onRefresh and advanced only after a success that is
     * not stale and has non-null data.
     */
    private int curPage;
    /**
     * Incremented per refresh; getData captures it so a success reply can be recognised as stale.
     */
    private int refreshGen;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_official_renting;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, getString(R.string.official_renting));

        dataList = new ArrayList<>();
        sflOfficialRenting.setOnRefreshListener(this);
        rcvOfficialRenting.setLayoutManager(new RefreshLinearLayoutManager(this));
        rcvOfficialRenting.setHasFixedSize(true);
        rcvOfficialRenting.setItemAnimator(new DefaultItemAnimator());
        // Row binding is delegated to setData for each item.
        rcvOfficialRenting.setAdapter(new RecycleCommonAdapter<RentingBean>(this, dataList,
                R.layout.official_renting_item) {
            @Override
            public void convert(RecycleCommonViewHolder helper, final RentingBean item, int position) {
                setData(helper, item, position);
            }
        });

        // Load-more requests the current curPage without touching refreshGen.
        rcvOfficialRenting.setLoadDataListener(new RefreshRecyclerView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                getData();
            }
        });

        rcvOfficialRenting.addItemDecoration(new SimpleDividerItemDecoration(this));

        // The first load runs through the same delayed refresh path as a manual pull.
        onRefresh();
    }

    /**
     * 设置数据
     */
    private void setData(RecycleCommonViewHolder helper, final RentingBean item, int position) {
        // The price passes through getDoubleToNatureString before "元/月" is appended.
        helper.setSimpleDraweeView(R.id.sdv_official_item, item.getAnnex().getUrlPath())
                .setText(R.id.official_renting_title, item.getTitle())
                .setText(R.id.tv_official_time, item.getCreatingTime())
                .setText(R.id.tv_official_renting_money, StringUtils.getDoubleToNatureString(item.getLowerPrice()) + "元/月");

        // "整租" shows the type and hides the room count. "合租" shows the type, and shows the room
        // count only when it is above 0, for example 2 gives "2室". Any other rent type leaves both
        // views untouched.
        if (item.getRentType().equals("整租")) {
            helper.setViewVisible(R.id.tv_official_type, true)
                    .setText(R.id.tv_official_type, "整租");
            helper.setViewVisible(R.id.tv_official_room_num, false);
        } else if (item.getRentType().equals("合租")) {
            helper.setViewVisible(R.id.tv_official_type, true).setText(R.id.tv_official_type, "合租");
            helper.setViewVisible(R.id.tv_official_room_num, item.getRoomCount() > 0 ? true : false).setText(R.id.tv_official_room_num, item.getRoomCount() + "室");
        }

        // The whole listing is passed under the RENTING key, and the detail screen reads it back
        // from there.
        helper.setOnItemClickListener(new OnRecycleItemClickListener() {
            @Override
            public void itemClick() {
                Intent intent = new Intent(OfficialRentingActivity.this, OfficialRentingDetailActivity.class);
                intent.putExtra(OfficialRentingDetailActivity.RENTING, item);
                qStartActivity(intent);
            }
        });
    }


    @Override
    public void onRefresh() {
        // After 100 ms the spinner is shown, the generation is bumped and the page goes back to 1.
        // A load-more issued during the delay is then treated as stale.
        DelayUtils.doAfterDelay(100, new DelayUtils.DelayDoListener() {

            @Override
            public void doAction() {
                sflOfficialRenting.setRefreshing(true);
                refreshGen++;
                curPage = 1;
                getData();
            }
        });


    }

    private void getData() {
        final int gen = refreshGen;
        enqueue(createCallService(LifeService.class).getOfficialRentingList(curPage, 20), new RetrofitCallbackListener<RentingHouseResp>() {
            @Override
            public void onSuccess(Call<RentingHouseResp> call, RentingHouseResp result) {
                // A stale success only ends the load-more indicator; the newer request owns the
                // rest of the state.
                if (gen != refreshGen) {
                    rcvOfficialRenting.loadMoreComplete();
                    return;
                }
                sflOfficialRenting.setRefreshing(false);
                rcvOfficialRenting.loadMoreComplete();
                // With null data, the list and curPage are left as they were, but the placeholder
                // below is still updated from whatever is already loaded.
                if (result.getData() != null) {
                    if (curPage == 1) {
                        dataList.clear();
                    }
                    // A missing pageInfo is treated as the last page, so load-more is switched
                    // off.
                    if (result.getData().getPageInfo() == null) {
                        rcvOfficialRenting.setCanLoadMore(false);
                    } else {
                        rcvOfficialRenting.setCanLoadMore(result.getData().getPageInfo().isHasMore());
                    }
                    dataList.addAll(result.getData().getResultList());

                    // Example: after a refresh, page 1 is fetched and curPage becomes 2, so the
                    // next load-more asks for page 2.
                    curPage++;
                    rcvOfficialRenting.notifyData();
                }
                if (!CollectionUtils.hasData(dataList)) {
                    emptyView.loadCompleteNoData(R.mipmap.holder_no_room, "暂无房源");
                } else {
                    emptyView.loadComplete();
                }
            }

            @Override
            public void onError(String msg) {
                // On error, curPage does not advance, so the next load-more retries the same page.
                // Items already loaded stay on screen.
                sflOfficialRenting.setRefreshing(false);
                rcvOfficialRenting.loadMoreComplete();
                if (!CollectionUtils.hasData(dataList)) {
                    emptyView.loadCompleteNoData(R.mipmap.holder_no_room, "暂无房源");
                } else {
                    emptyView.loadComplete();
                }
            }
        });
    }
}
