/*
 * Shows a paged list of bookable venues, filtered by venue type. init reads the title, subId and
 * busId from the launching intent and builds the list and the type-filter popup. It then starts
 * three requests: venue types, the first page of venues, and the usable-points count. The type
 * reply selects the first type and asks for page one again, filtered by that type. Picking another
 * type or pulling to refresh resets to page one, while scrolling to the end asks for curPage + 1.
 * The callbacks share curPage, chooseMeetType and the row list, and relativeRoom's visibility
 * records whether any venue type exists.
 */
package com.belvabex.happinesscommunity.activity.serve.meet;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hangzhou.jin.customview.LoadView;
import com.hangzhou.jin.customview.SpaceItemDecoration;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.constant.Constant;
import com.belvabex.happinesscommunity.entity.MeetRoomIntroduceBean;
import com.belvabex.happinesscommunity.entity.MeetTypeBean;
import com.belvabex.happinesscommunity.entity.PageInfo;
import com.belvabex.happinesscommunity.entity.resp.MeetPointResp;
import com.belvabex.happinesscommunity.entity.resp.MeetRoomListResp;
import com.belvabex.happinesscommunity.entity.resp.MeetTypeResp;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.ServiceService;
import com.belvabex.happinesscommunity.utils.DataCacheManager;
import com.belvabex.happinesscommunity.utils.DelayUtils;
import com.belvabex.happinesscommunity.utils.DensityUtil;
import com.belvabex.happinesscommunity.utils.DeviceUtils;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.widget.MaxListView;
import com.belvabex.happinesscommunity.widget.NoScrollGridView;
import com.belvabex.library.commonAdapter.ListCommonAdapter;
import com.belvabex.library.commonAdapter.ListCommonViewHolder;
import com.belvabex.library.fresco.FrescoUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 描述：会议室列表
 */

public class MeetRoomListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @Bind(R.id.tx_meet_room)
    TextView txMeetRoom;
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    @Bind(R.id.relative_room)
    RelativeLayout relativeRoom;
    @Bind(R.id.img_pop)
    ImageView imgPop;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.loadView)
    LoadView loadView;
    @Bind(R.id.tx_hint)
    TextView tx_hint;
    @Bind(R.id.view_red)
    View view_red;
    @Bind(R.id.text_title)
    TextView textTitle;
    private PopupWindow popupWindow;
    /**
     * Backing list of the type popup's adapter. It is filled once, from the type reply.
     */
    private List<MeetTypeBean> screenLst;
    private ListCommonAdapter screenAdapter;
    /**
     * Index into screenLst of the checked type. It starts at 0 to match the first type, which the
     * type reply checks.
     */
    private int typePsi = 0;
    /**
     * Null until the type reply arrives, so venue requests sent before then carry no type filter.
     */
    private MeetTypeBean chooseMeetType;
    private BaseQuickAdapter meetRoomAdapter;
    private List<MeetRoomIntroduceBean> meetRoomIntroduceBeanList;
    private Intent in;
    /**
     * Last page number confirmed by the server. Load-more asks for one past it, and each
     * successful reply overwrites it from PageInfo.
     */
    private int curPage = 1;

    private String subId;
    private String busId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meet_room_list;
    }

    @Override
    protected void init() {
        setTitleVisibility(false);
        // A missing or empty title extra falls back to the default heading.
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            title = "场地预订";
        }
        textTitle.setText(title);

        subId = getIntent().getStringExtra("subId");
        busId = getIntent().getStringExtra("busId");

        setRecycleView();
        initPopWin();
        swipeRefreshLayout.setOnRefreshListener(this);
        getMeetTypeList();

        loadView.loading();
        // Sent together with the type request, so this first page may be asked for before
        // chooseMeetType is set; the type reply then asks for page one again with its type.
        getMeetList(false);

        // Sets the red dot on the history entry from the usable-points count.
        getOrderCanUse();
    }

    private void setRecycleView() {
        // The adapter holds this same list object, so rows change by clearing or adding to it and
        // then notifying. It must not be replaced with a new list.
        meetRoomIntroduceBeanList = new ArrayList<>();
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        meetRoomAdapter = new BaseQuickAdapter<MeetRoomIntroduceBean>(R.layout.meet_room_item, meetRoomIntroduceBeanList) {

            @Override
            protected void convert(BaseViewHolder helper, final MeetRoomIntroduceBean item) {
                helper.setText(R.id.tx_room_name, item.getRoomName());
                helper.setText(R.id.tx_room_price, item.getRoomPrice());
                helper.setText(R.id.tx_in_people, item.getCanInPeople());
                // Each time a row is bound, the nested grid of free dates is rebuilt for that
                // row's item.
                setEmptyGridAdapter((NoScrollGridView) helper.getView(R.id.empty_grid), item);
                helper.setText(R.id.tx_in_people, item.getCanInPeople());
                SimpleDraweeView img_icon = helper.getView(R.id.img_icon);
                // The first picture is used as the thumbnail. A room with no pictures goes through
                // the else branch.
                if (item.getPicList().size() > 0) {
                    FrescoUtil.loadNetUrl(img_icon, item.getPicList().get(0));
                } else {
                    FrescoUtil.loadNetUrl(img_icon, "");
                }
                // The reserve button opens session selection with no date. A tap on a free-date
                // cell also passes chooseDate.
                helper.setOnClickListener(R.id.tx_reserve, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        in = new Intent(MeetRoomListActivity.this, MeetChooseSessionActivity.class);
                        in.putExtra("id", item.getId());
                        in.putExtra("subId", subId);
                        in.putExtra("busId", busId);
                        startActivity(in);
                    }
                });
            }
        };

        meetRoomAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent in = new Intent(MeetRoomListActivity.this, MeetDetailActivity.class);
                // position indexes the same list the adapter shows. The bean is cast to
                // Serializable so it can travel as an intent extra.
                in.putExtra("meetRoomIntroduceBean", (Serializable) meetRoomIntroduceBeanList.get(position));
                in.putExtra("subId", subId);
                in.putExtra("busId", busId);
                qStartActivity(in);
            }
        });

        recycleView.setAdapter(meetRoomAdapter);
        recycleView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(this, 15)));
        // The footer view and listener make the adapter call onLoadMoreRequested when the user
        // reaches the end of the list.
        meetRoomAdapter.setLoadingView(getLoadMoreBootView(this));
        meetRoomAdapter.setOnLoadMoreListener(this);
    }


    /**
     * 根据会议室信息List 初始化其内部gridview
     *
     * @param scrollGridView
     * @param meetRoomIntroduceBean
     */
    private void setEmptyGridAdapter(NoScrollGridView scrollGridView, final MeetRoomIntroduceBean meetRoomIntroduceBean) {
        // The grid shows this room's free dates, one cell per EmptyMeetDateBean.
        ListCommonAdapter<MeetRoomIntroduceBean.EmptyMeetDateBean> gridAdapter = new ListCommonAdapter<MeetRoomIntroduceBean.EmptyMeetDateBean>(this, meetRoomIntroduceBean.getEmptyMeetDateBeen(), R.layout.empty_meet_item) {
            @Override
            public void convert(ListCommonViewHolder helper, MeetRoomIntroduceBean.EmptyMeetDateBean item, int position) {
                helper.setText(R.id.tx_empty_time, item.getShowDate());
                TextView textView = (TextView) helper.getView(R.id.tx_empty_time);
                // setFlags replaces the paint's whole flag set with the underline flag, which
                // clears anti-aliasing. The next line turns anti-aliasing back on.
                textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                textView.getPaint().setAntiAlias(true);
            }
        };
        scrollGridView.setAdapter(gridAdapter);
        scrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                in = new Intent(MeetRoomListActivity.this, MeetChooseSessionActivity.class);
                // position indexes the list given to this grid's adapter. That date's
                // placeOpendate is passed as chooseDate.
                in.putExtra("chooseDate", meetRoomIntroduceBean.getEmptyMeetDateBeen().get(position).getPlaceOpendate());
                in.putExtra("id", meetRoomIntroduceBean.getId());
                in.putExtra("subId", subId);
                in.putExtra("busId", busId);
                startActivity(in);
            }
        });
    }


    @OnClick({R.id.img_back, R.id.right_relative, R.id.relative_room})
    public void onViewClicked(View view) {
        // One handler serves all three bound views and branches on the clicked id.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.right_relative:
                qStartActivity(MeetHistoryActivity.class);
                break;
            case R.id.relative_room:
                // The type bar toggles the popup: a click opens it if hidden and closes it if
                // showing.
                if (popupWindow != null) {
                    if (!popupWindow.isShowing()) {
                        //7.0及以上手动计算弹窗的位置和高度
                        if (Build.VERSION.SDK_INT >= 24) {
                            // Example: the bar's top is at y=200 and it is 120 px tall, so
                            // mHeight=320. On a 1920 px display the popup gets 1600 px and sits at
                            // y=320, just below the bar.
                            int[] location = new int[2];
                            relativeRoom.getLocationOnScreen(location);
                            int mHeight = relativeRoom.getHeight() + location[1];
                            popupWindow.setHeight(DeviceUtils.getDisplayHeight(this) - mHeight);
                            popupWindow.showAtLocation(relativeRoom, Gravity.NO_GRAVITY, 0, mHeight);
                        } else {
                            popupWindow.showAsDropDown(relativeRoom);
                        }
                        // The arrow flips up here. The dismiss listener flips it back, so every
                        // way of closing the popup restores it.
                        imgPop.setImageResource(R.mipmap.drop_up_icon);
                    } else {
                        popupWindow.dismiss();
                    }
                }
                break;
        }
    }


    /**
     *   初始化popupWindow
     */
    private void initPopWin() {
        View view = getLayoutInflater().inflate(R.layout.list_pop_screen, null);
        MaxListView screenListView = (MaxListView) view.findViewById(R.id.screen_list);
        // The type list is capped at the screen_list_max_height dimension.
        screenListView.setListViewHeight(getResources().getDimensionPixelOffset(R.dimen.screen_list_max_height));
        screenLst = new ArrayList<>();
        screenAdapter = new ListCommonAdapter<MeetTypeBean>(this, screenLst, R.layout.item_screen_type) {
            @Override
            public void convert(ListCommonViewHolder helper, MeetTypeBean item, int position) {
                helper.setText(R.id.tx_screen, item.getTypeName());
                helper.getView(R.id.img_check).setVisibility(item.isChooseType() ? View.VISIBLE : View.GONE);
            }
        };
        screenListView.setAdapter(screenAdapter);
        screenListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Unchecks the old type, checks the tapped one, records it as the filter, updates
                // the bar label, reloads page one and closes the popup.
                if (typePsi >= 0 && typePsi < screenLst.size()) {
                    screenLst.get(typePsi).setChooseType(false);
                    screenLst.get(position).setChooseType(true);
                    screenAdapter.notifyDataSetChanged();
                    typePsi = position;
                    chooseMeetType = screenLst.get(position);

                    txMeetRoom.setText(chooseMeetType.getTypeName());
                    onRefresh();
                    popupWindow.dismiss();
                }
            }
        });
        // A tap on view_default closes the popup and leaves the type unchanged.
        view.findViewById(R.id.view_default).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Full width with content height. On API 24 and above, the click handler overrides the
        // height before showing.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgPop.setImageResource(R.mipmap.drop_down_icon);
            }
        });
    }

    /**
     * 获取场地类型
     */
    private void getMeetTypeList() {
        enqueue(createCallService(ServiceService.class).getPlaceTypeList(), new RetrofitCallbackListener<MeetTypeResp>() {
            @Override
            public void onSuccess(Call<MeetTypeResp> call, MeetTypeResp result) {
                // When types exist, the first one is checked and used as the filter, and page one
                // is asked for again with it.
                if (result.getData() != null && result.getData().size() > 0) {
                    screenLst.addAll(result.getData());
                    screenLst.get(0).setChooseType(true);
                    chooseMeetType = screenLst.get(0);
                    txMeetRoom.setText(chooseMeetType.getTypeName());
                    screenAdapter.notifyDataSetChanged();
                    curPage = 1;
                    getMeetList(false);
                } else {
                    // With no types, the filter bar and hint are hidden and pull-to-refresh is
                    // turned off. relativeRoom being GONE then tells later venue replies to keep
                    // this placeholder.
                    relativeRoom.setVisibility(View.GONE);
                    tx_hint.setVisibility(View.GONE);
                    loadView.loadCompleteNoData(R.mipmap.holder_no_meet_place, "场地预订尚未开启，请关注");
                    swipeRefreshLayout.setEnabled(false);
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * 获取会议室列表
     */
    private void getMeetList(final boolean isLoadMore) {
        // Example: with curPage=2, load-more asks for page 3. A refresh asks for curPage, which
        // its callers set to 1 first.
        Map<String, String> params = Constant.getPagerParams(isLoadMore ? curPage + 1 : curPage);
        if (chooseMeetType != null) {
            params.put("placeTypeId", chooseMeetType.getPlaceTypeId());
        }
        enqueue(createCallService(ServiceService.class).getPlaceList(params), new RetrofitCallbackListener<MeetRoomListResp>() {
            @Override
            public void onSuccess(Call<MeetRoomListResp> call, MeetRoomListResp result) {
                // A hidden type bar means booking is not open, so this placeholder wins whatever
                // venues came back.
                if (relativeRoom.getVisibility() == View.GONE) {
                    loadView.loadCompleteNoData(R.mipmap.holder_no_meet_place, "场地预订尚未开启，请关注");
                } else {
                    loadView.loadComplete();
                    swipeRefreshLayout.setRefreshing(false);
                    if (result.getData() != null && result.getData().getResultList() != null && result.getData().getPageInfo() != null) {
                        PageInfo pageInfo = result.getData().getPageInfo();
                        // A refresh replaces the rows and load-more appends to them.
                        if (!isLoadMore) {
                            meetRoomIntroduceBeanList.clear();
                        }
                        meetRoomIntroduceBeanList.addAll(result.getData().transform());
                        // The page number is taken from the reply rather than counted up locally,
                        // so a failed load-more leaves it unchanged.
                        curPage = pageInfo.getCurPage();
                        // isHasMore decides whether the adapter keeps offering to load more.
                        meetRoomAdapter.notifyDataChangedAfterLoadMore(pageInfo.isHasMore());
                        if (meetRoomIntroduceBeanList.size() == 0) {
                            loadView.loadCompleteNoData(R.mipmap.holder_no_meet_place, "暂无场地呐.....");
                        }
                    } else {
                        // An incomplete reply ends paging. It shows the empty placeholder only if
                        // no rows are loaded.
                        if (meetRoomIntroduceBeanList.size() == 0) {
                            loadView.loadCompleteNoData(R.mipmap.holder_no_meet_place, "暂无场地呐.....");
                        }
                        meetRoomAdapter.notifyDataChangedAfterLoadMore(false);
                    }
                }
            }

            @Override
            public void onError(String msg) {
                if (relativeRoom.getVisibility() == View.GONE) {
                    loadView.loadCompleteNoData(R.mipmap.holder_no_meet_place, "场地预订尚未开启，请关注");
                } else {
                    loadView.loadComplete();
                    swipeRefreshLayout.setRefreshing(false);
                    // After an error, load-more is switched off and rows already shown are kept.
                    meetRoomAdapter.notifyDataChangedAfterLoadMore(false);
                    if (meetRoomIntroduceBeanList.size() == 0) {
                        loadView.loadCompleteNoData(R.mipmap.holder_no_meet_place, "暂无场地呐.....");
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Waits 300 ms, then shows the spinner and reloads page one. Pull-to-refresh, a type
        // choice and a successful payment all come through here.
        DelayUtils.doAfterDelay(300, new DelayUtils.DelayDoListener() {
            @Override
            public void doAction() {
                swipeRefreshLayout.setRefreshing(true);
                curPage = 1;
                getMeetList(false);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        getMeetList(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // After a payment, pull-to-refresh is turned back on, since it may have been disabled when
        // no types existed, and the list reloads. The points count is fetched again either way.
        boolean paySuccess = intent.getBooleanExtra("paySuccess", false);
        if (paySuccess) {
            swipeRefreshLayout.setEnabled(true);
            swipeRefreshLayout.setRefreshing(true);
            onRefresh();
        }
        getOrderCanUse();
    }

    /**
     * 可使用点数接口
     */
    private void getOrderCanUse() {
        // The count is looked up by the cached user's enterpriseAdminId. A count of zero hides the
        // red dot and any other value shows it.
        enqueue(createCallService(ServiceService.class).getOrderCanUse(DataCacheManager.getInstance().getUser().getEnterpriseAdminId()), new RetrofitCallbackListener<MeetPointResp>() {
            @Override
            public void onSuccess(Call<MeetPointResp> call, MeetPointResp result) {
                if (result.getData() != null) {
                    if (result.getData().getOrderCanUse() == 0) {
                        view_red.setVisibility(View.GONE);
                    } else {
                        view_red.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }
}
