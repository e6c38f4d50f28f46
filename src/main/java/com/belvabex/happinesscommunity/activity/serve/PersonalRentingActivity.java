/*
 * Shows the community's personal renting posts as a paged list with pull-to-refresh and load-more.
 * init wires up the title bar, adapter and listeners, then calls onRefresh for the first load.
 * Both refresh and load-more go through getRentingData, which requests page curPage, 20 items at a
 * time, and fills dataList, the list the adapter renders. Each refresh bumps loadGeneration so
 * that answers to older loads are dropped. The add icon and each post open another screen with
 * request code 1991, and onActivityResult then reloads the list or removes the tapped row.
 */
package com.belvabex.happinesscommunity.activity.serve;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.Bind;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.adapter.PictureGroupAdapter;
import com.belvabex.happinesscommunity.entity.Neighborhood;
import com.belvabex.happinesscommunity.entity.resp.PersonalRentingResp;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.LifeService;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.DelayUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.UserUtils;
import com.belvabex.happinesscommunity.widget.BlankClickGridView;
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
 * 个人租房
 */
public class PersonalRentingActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.empty_view)
    LoadView emptyView;
    @Bind(R.id.rcv_innings)
    RefreshRecyclerView rcvInnings;
    @Bind(R.id.srl_innings)
    SwipeRefreshLayout srl;
    /**
     * Next page to request. Refresh resets it to 1, and only a successful response carrying data
     * advances it, so a failed page is asked for again on the next load.
     */
    private int curPage;
    /**
     * Captured by each request and bumped by every refresh. A response whose captured value no
     * longer matches belongs to a superseded load.
     */
    private int loadGeneration;
    private List<Neighborhood> dataList;
    /**
     * Index of the row whose detail screen was opened last, used to remove that row on a delete
     * result; -1 until a row is tapped.
     */
    private int clickItemPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_re;
    }

    @Override
    protected void init() {
        srl.setOnRefreshListener(this);
        curPage = 1;
        dataList = new ArrayList<>();
        StyleUtil.titleBackKeyWithRightIconListener(this, getString(R.string.personal_renting), R.mipmap.title_bar_add, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PersonalRentingActivity.this, RentingPublishActivity.class);
                // Uses request code 1991, the same code as the detail screen, so onActivityResult
                // handles results from both screens alike.
                startActivityForResult(intent, 1991);
            }
        });
        rcvInnings.setLayoutManager(new RefreshLinearLayoutManager(this));
        rcvInnings.setHasFixedSize(true);
        rcvInnings.setAdapter(new RecycleCommonAdapter<Neighborhood>(this, dataList, R.layout.personal_renting_item) {
            @Override
            public void convert(RecycleCommonViewHolder helper, final Neighborhood item, final int position) {
                setData(helper, item, position);
            }
        });

        rcvInnings.setLoadDataListener(new RefreshRecyclerView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                // Runs the fetch on the UI thread whatever thread the list calls back on, because
                // the request path changes dataList and the views.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getRentingData();
                    }
                });
            }
        });


        rcvInnings.addItemDecoration(new RecyclerDivider(mContext, 1, 3, ContextCompat.getColor(this, R.color.shallow_divider)));

        // Makes the first load take the same path as pull-to-refresh, which sets page 1 and shows
        // the spinner.
        onRefresh();
    }

    private void getRentingData() {
        // Captured before enqueueing and compared on success. For example, if a load-more for page
        // 3 is in flight with generation 2 and the user refreshes, the generation becomes 3. When
        // page 3 then returns, 2 != 3, so it is ignored instead of being appended after the new
        // page 1.
        final int generation = loadGeneration;
        enqueue(createCallService(LifeService.class).getPersonalRentingList(SePref.getCommunityId(), curPage, 20), new RetrofitCallbackListener<PersonalRentingResp>() {
            @Override
            public void onSuccess(Call<PersonalRentingResp> call, PersonalRentingResp result) {
                // Ends the load-more state even for a stale response, so the list can ask for more
                // again.
                rcvInnings.loadMoreComplete();
                if (generation != loadGeneration) {
                    return;
                }
                srl.setRefreshing(false);
                if (result.getData() != null) {
                    // Page 1 replaces the list instead of appending to it. The old rows are
                    // cleared only once new data has arrived, so they stay visible until then.
                    if (curPage == 1) {
                        dataList.clear();
                    }
                    // Missing paging info is treated as the last page.
                    if (result.getData().getPageInfo() == null) {
                        rcvInnings.setCanLoadMore(false);
                    } else {
                        rcvInnings.setCanLoadMore(result.getData().getPageInfo().isHasMore());
                    }
                    dataList.addAll(result.getData().getResultList());
                    curPage++;
                    rcvInnings.notifyData();
                }

                // Runs whether or not data came back, so a response with null data keeps the
                // current rows and only picks between the empty placeholder and the list.
                if (!CollectionUtils.hasData(dataList)) {
                    emptyView.loadCompleteNoData(R.mipmap.holder_no_room, "暂无房源");
                } else {
                    emptyView.loadComplete();
                }
            }

            @Override
            public void onError(String msg) {
                // Resets both spinners but leaves curPage and dataList alone, so the next refresh
                // or load-more retries the same page.
                rcvInnings.loadMoreComplete();
                srl.setRefreshing(false);
                if (!CollectionUtils.hasData(dataList)) {
                    emptyView.loadCompleteNoData(R.mipmap.holder_no_room, "暂无房源");
                } else {
                    emptyView.loadComplete();
                }
            }
        });
    }


    /**
     * Called for every bind of a recycled row, so it must set every view, including the click
     * target, from this item and position.
     */
    private void setData(RecycleCommonViewHolder helper, final Neighborhood item, final int position) {
        helper.setSimpleDraweeView(R.id.sdv_innings_portrait_item, item.getUserSimple().getPortraitUrl())
                .setText(R.id.tv_innings_name_item, item.getUserSimple().getNickName())
                .setText(R.id.tv_innings_type_item, item.getLabel())
                .setText(R.id.tv_innings_content, item.getTopicContent())
                .setText(R.id.tv_innings_list_publish_time, item.getIntime())
                .setText(R.id.tv_good_item, item.getTopicPraise() + "")
                .setText(R.id.tv_comment_item, item.getTopicMsgcnt() + "")
                .setOnItemClickListener(new OnRecycleItemClickListener() {
                    @Override
                    public void itemClick() {
                        gotoDetailPage(item, position);
                    }
                });

        UserUtils.setSexImage(item.getUserSimple(), (ImageView) helper.getView(R.id.iv_sex));
        // Taps on the image grid, including its blank area, also open the detail page, so the grid
        // doesn't swallow taps meant for the row.
        setImageList((BlankClickGridView) helper.getView(R.id.gv_innings_item), item, position);
    }

    private void setImageList(BlankClickGridView gridView, final Neighborhood item, final int mPosition) {
        gridView.setVisibility(View.VISIBLE);
        // A fresh adapter is built on each bind because the grid is reused across rows and must
        // show this item's attachments.
        PictureGroupAdapter gridAdapter = new PictureGroupAdapter(PersonalRentingActivity.this, item.getAnnexs(), 83, 3);
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                gotoDetailPage(item, mPosition);
            }
        });
        gridView.setOnTouchBlankPositionListener(new BlankClickGridView.OnTouchBlankPositionListener() {
            @Override
            public void onTouchBlank(MotionEvent event) {
                gotoDetailPage(item, mPosition);
            }

        });
    }

    private void gotoDetailPage(Neighborhood item, int position) {
        // Stored so that a later delete result can remove this row by index.
        clickItemPosition = position;
        Intent intent = new Intent(PersonalRentingActivity.this, PersonalRentingDetailActivity.class);
        intent.putExtra("ID", item.getId());
        startActivityForResult(intent, 1991);
    }

    @Override
    public void onRefresh() {
        // The refresh steps run after the DelayUtils delay. The generation is bumped before
        // getRentingData is called, so that request captures the new value.
        DelayUtils.doAfterDelay(100, new DelayUtils.DelayDoListener() {
            @Override
            public void doAction() {
                srl.setRefreshing(true);
                loadGeneration++;
                curPage = 1;
                getRentingData();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 1991 are handled here. 1992 reloads from page 1, while
        // 1993 removes the tapped row locally without a request.
        if(requestCode == 1991) {
            switch (resultCode) {
                case 1992: // update data
                    onRefresh();
                    break;
                case 1993: // delete data
                    // clickItemPosition is an int, so this calls List.remove(int), which removes
                    // by index the row opened through gotoDetailPage.
                    dataList.remove(clickItemPosition);
                    if (!CollectionUtils.hasData(dataList)) {
                        emptyView.loadCompleteNoData(R.mipmap.holder_no_room, "暂无房源");
                    } else {
                        emptyView.loadComplete();
                    }
                    rcvInnings.notifyData();
                    break;
            }
        }
    }
}
