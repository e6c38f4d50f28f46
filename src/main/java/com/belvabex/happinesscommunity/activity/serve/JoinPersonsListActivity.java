/*
 * Shows a paged list of the users who joined a neighborhood item. Pages of 20 are loaded from
 * RentingService.getJoinList with the "neighbor" type and the item's id. Pull-to-refresh and
 * load-more both end in getJoinList and share curPage and joinList. refreshGeneration lets
 * responses from requests started before the latest refresh be discarded. Each row can open a
 * private chat with that user, except on the current user's own row.
 */
package com.belvabex.happinesscommunity.activity.serve;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.activity.message.ChatActivity;
import com.belvabex.happinesscommunity.entity.Neighborhood;
import com.belvabex.happinesscommunity.entity.User;
import com.belvabex.happinesscommunity.entity.resp.UserLisResp;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.RentingService;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.DelayUtils;
import com.belvabex.happinesscommunity.utils.ImageUtils;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.TitleSetting;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.utils.UserUtils;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;
import com.belvabex.happinesscommunity.widget.mannger.RefreshLinearLayoutManager;
import com.belvabex.library.commonAdapter.RecycleCommonAdapter;
import com.belvabex.library.commonAdapter.RecycleCommonViewHolder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class JoinPersonsListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.lv_persons_list)
    RefreshRecyclerView refreshRecyclerView;
    @Bind(R.id.empty_view)
    LoadView emptyView;
    @Bind(R.id.sdv_join_list)
    SwipeRefreshLayout sdvJoinList;

    /**
     * This is the adapter's backing list, so it is only ever changed in place with clear and
     * addAll, followed by notifyData. Assigning a new list would leave the adapter showing the old
     * one.
     */
    private List<UserLisResp.DataBean.ResultListBean> joinList;
    /**
     * Read from the "CircleItemBean" intent extra. getJoinList uses its id as the query key, so
     * the extra must be present.
     */
    private Neighborhood circleItemBean;
    /**
     * The 1-based page to request next. onRefresh resets it to 1, and it only advances after a
     * successful response that is not stale.
     */
    private int curPage;
    /**
     * Bumped by every refresh; each request captures the value it started with. Example: a
     * load-more goes out while the value is 3, then a refresh raises it to 4. The load-more reply
     * still carries 3, so it is ignored.
     */
    private int refreshGeneration;
    private TextView title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_join_persons_list;
    }

    @Override
    protected void init() {
        // The base title bar is hidden; the layout's own title view found below is the one
        // setTitleString writes to.
        setTitleVisibility(false);
        circleItemBean = (Neighborhood) getIntent().getSerializableExtra("CircleItemBean");
        title = (TextView) findViewById(R.id.tv_title_bar_title);
        joinList = new ArrayList<>();
        TitleSetting.titleBackKey(this, "");
        sdvJoinList.setOnRefreshListener(this);

        final TextView headerView = new TextView(this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen
                .gap_little));
        headerView.setLayoutParams(layoutParams);
        refreshRecyclerView.setLayoutManager(new RefreshLinearLayoutManager(this));
        refreshRecyclerView.setHasFixedSize(true);
        // The adapter reads joinList directly, so every change to the list needs a notifyData call
        // before it shows up.
        refreshRecyclerView.setAdapter(new RecycleCommonAdapter<UserLisResp.DataBean.ResultListBean>(this,
                joinList, R.layout.join_person_list_item) {
            @Override
            public void convert(RecycleCommonViewHolder helper, final UserLisResp.DataBean.ResultListBean item, int
                    position) {

                helper.setText(R.id.tv_join_person_name_item, item.getUserSimple().getNickName())
                        .setSimpleDraweeView(R.id.sdv_portrait_join_person_item, StringUtils.newString(ImageUtils.getSmallUrl(item.getUserSimple()
                                .getHeadPicName())));
                // On the current user's own row the message button is hidden, so nobody can
                // message themselves.
                if (item.getUserSimple().getId().equals(SePref.getUserId())) {
                    helper.getView(R.id.iv_join_person_message).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.iv_join_person_message).setVisibility(View.VISIBLE);
                }
                // "2" maps to the female icon and "1" to the male icon. Any other value, including
                // null, falls back to none_sex.
                if ("2".equals(item.getUserSimple().getSex())) {
                    helper.getView(R.id.iv_sex_join_person_item).setBackgroundResource(R.mipmap.female_icon);
                } else if ("1".equals(item.getUserSimple().getSex())) {
                    helper.getView(R.id.iv_sex_join_person_item).setBackgroundResource(R.mipmap.male_icon);
                } else {
                    helper.getView(R.id.iv_sex_join_person_item).setBackgroundResource(R.mipmap.none_sex);
                }

                // A new listener is set on every bind. This replaces the one left on a recycled
                // view, so a click always refers to the row's current item.
                helper.getView(R.id.iv_join_person_message).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Users for whom isUnLinkCompany is true get a toast instead of the chat
                        // screen.
                        if (UserUtils.isUnLinkCompany()) {
                            ToastUtil.showLong(JoinPersonsListActivity.this, getString(R.string.un_check_pass));
                        } else {
                            message(item.getUserSimple());
                        }
                    }
                });
            }
        });

        // Load-more reuses the current curPage and does not bump the generation. Its response is
        // therefore accepted unless a refresh starts in the meantime.
        refreshRecyclerView.setLoadDataListener(new RefreshRecyclerView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                getJoinList();
            }
        });

        // The first load goes through onRefresh, so it uses the same delayed reset path as a
        // manual pull.
        onRefresh();
    }

    /**
     * 私信
     */
    private void message(User userInfo) {
        // ChatActivity receives the target's id and nickname, plus msgReason 1.
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("userId", userInfo.getId());
        intent.putExtra("userName", userInfo.getNickName());
        intent.putExtra("msgReason", 1);
        startActivity(intent);
    }

    /**
     * 获取社区人列表
     */
    private void getJoinList() {
        // The generation is captured now so the callbacks can tell whether a refresh has started
        // since this request went out.
        final int generation = refreshGeneration;
        enqueue(createCallService(RentingService.class).getJoinList("neighbor", circleItemBean.getId(), curPage, 20), new RetrofitCallbackListener<UserLisResp>() {
            @Override
            public void onSuccess(Call<UserLisResp> call, UserLisResp result) {
                // For a stale reply, only the load-more indicator is cleared. The list, curPage
                // and the refresh spinner belong to the newer request and are left alone.
                if (generation != refreshGeneration) {
                    refreshRecyclerView.loadMoreComplete();
                    return;
                }
                sdvJoinList.setRefreshing(false);
                refreshRecyclerView.loadMoreComplete();
                // Page 1 replaces the list and later pages append to it. Example: after a refresh,
                // curPage is 1, so the list is cleared, 20 items are added and curPage becomes 2.
                // The next load-more then requests page 2 and appends its items.
                if (curPage == 1) {
                    joinList.clear();
                }
                // The server's hasMore flag decides whether scrolling to the end can trigger
                // another load.
                refreshRecyclerView.setCanLoadMore(result.getData().getPageInfo().isHasMore());
                joinList.addAll(result.getData().getResultList());
                setTitleString(result.getData().getPageInfo().getTotal());
                curPage++;
                refreshRecyclerView.notifyData();

                // The placeholder is chosen from the merged list, so a later page that comes back
                // empty still keeps the earlier rows visible.
                if (!CollectionUtils.hasData(joinList)) {
                    emptyView.loadCompleteNoData(R.mipmap.holder_no_common, "暂无相关内容");
                } else {
                    emptyView.loadComplete();
                }
            }

            @Override
            public void onError(String msg) {
                // Stale errors are dropped in the same way as stale successes.
                if (generation != refreshGeneration) {
                    refreshRecyclerView.loadMoreComplete();
                    return;
                }
                // On error the list and curPage stay unchanged, so the next load-more asks for the
                // same page again. The placeholder appears only if nothing was ever loaded.
                if (!CollectionUtils.hasData(joinList)) {
                    emptyView.loadCompleteNoData(R.mipmap.holder_no_common, "暂无相关内容");
                } else {
                    emptyView.loadComplete();
                }
                sdvJoinList.setRefreshing(false);
                refreshRecyclerView.loadMoreComplete();
            }
        });
    }


    @OnClick({R.id.iv_title_back})
    public void onClick(View view) {
        // The back button is the only id this handler acts on; it closes the screen.
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
        }
    }

    /**
     * 标题显示点赞人数
     */
    private void setTitleString(int counts) {
        // The server total is shown with a suffix, for example a total of 5 gives "5人点赞".
        title.setText(counts + "人点赞");
    }

    @Override
    public void onRefresh() {
        // The 100 ms delay holds back the generation bump and the page reset. A load-more that
        // starts inside that window still captures the old generation, and its reply is dropped
        // once the refresh action runs.
        DelayUtils.doAfterDelay(100, new DelayUtils.DelayDoListener() {
            @Override
            public void doAction() {
                sdvJoinList.setRefreshing(true);
                refreshGeneration++;
                curPage = 1;
                getJoinList();
            }
        });

    }
}
