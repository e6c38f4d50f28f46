/*
 * Lets the user pick one or more time slots of a venue on a single day and then requests an order
 * for them. init reads the starting date (today if none is given), the venue id, subId and busId
 * from the intent, sets up an adapter over meetSessionTimeList and calls getData. Each successful
 * getData replaces meetSessionBean and refills that same list through setData. The arrow buttons
 * and the calendar screen (request code 101) all lead back into getData with a new date. Next-step
 * collects the checked slots, posts them as JSON and opens the order confirmation screen.
 */
package com.belvabex.happinesscommunity.activity.serve.meet;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hangzhou.jin.customview.LoadView;
import com.hangzhou.jin.customview.SpaceItemDecoration;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.MeetDateBean;
import com.belvabex.happinesscommunity.entity.MeetSessionBean;
import com.belvabex.happinesscommunity.entity.MeetSessionItemBean;
import com.belvabex.happinesscommunity.entity.MeetSureOrderBean;
import com.belvabex.happinesscommunity.entity.resp.MeetSessionResp;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.ServiceService;
import com.belvabex.happinesscommunity.utils.DensityUtil;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.utils.Utils;
import com.belvabex.library.commonAdapter.RecycleCommonAdapter;
import com.belvabex.library.commonAdapter.RecycleCommonViewHolder;
import com.belvabex.library.listener.OnRecycleItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class MeetChooseSessionActivity extends BaseActivity {
    @Bind(R.id.tx_yesterday)
    TextView txYesterday;
    @Bind(R.id.tx_tomorrow)
    TextView txTomorrow;
    @Bind(R.id.tx_show_day)
    TextView txShowDay;
    @Bind(R.id.recycle_session)
    RecyclerView recycleSession;
    @Bind(R.id.loadView)
    LoadView loadView;
    /**
     * The adapter keeps a reference to meetSessionTimeList, so that list must be changed in place
     * with clear and addAll; assigning a new list would leave the rows showing stale data.
     */
    private RecycleCommonAdapter recycleCommonAdapter;
    /**
     * Stays null until the first successful load, and onViewClicked ignores every click while it
     * is null.
     */
    private MeetSessionBean meetSessionBean;
    private List<MeetSessionItemBean> meetSessionTimeList;
    /**
     * A scratch list that getChooseItem refills before each order request; it holds the same item
     * objects as meetSessionTimeList.
     */
    private List<MeetSessionItemBean> chooseSessionTimeList;
    private MeetDateBean meetDateBean;
    private String id;//场馆Id
    /**
     * subId and busId are passed through unchanged: subId goes into the order request, and both
     * are forwarded to MeetPartOrderSureActivity.
     */
    private String subId;
    private String busId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meet_choose_session;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "请选择场次");
        String chooseDate = getIntent().getStringExtra("chooseDate");
        // Falls back to today's date when the caller sends no date or an empty string.
        if (TextUtils.isEmpty(chooseDate)) {
            chooseDate = Utils.getNowDate();
        }
        id = getIntent().getStringExtra("id");
        subId = getIntent().getStringExtra("subId");
        busId = getIntent().getStringExtra("busId");
        meetSessionTimeList = new ArrayList<MeetSessionItemBean>();
        chooseSessionTimeList = new ArrayList<MeetSessionItemBean>();
        recycleSession.setLayoutManager(new LinearLayoutManager(this));
        recycleCommonAdapter = new RecycleCommonAdapter<MeetSessionItemBean>(this, meetSessionTimeList, R.layout.item_meet_session) {
            @Override
            public void convert(RecycleCommonViewHolder helper, final MeetSessionItemBean item, int position) {
                ImageView imgCheck = (ImageView) helper.getView(R.id.img_session_check);
                TextView txTime = (TextView) helper.getView(R.id.tx_session_duration);
                TextView txCompany = (TextView) helper.getView(R.id.tx_session_company);
                imgCheck.setImageResource(item.isCheck() ? R.mipmap.check_theme : R.mipmap.un_check_gray);
                txTime.setText(item.getSessionDurationTime());
                txCompany.setText(item.getEnterpriseName());
                // Reserved slots show the company name, or an expired notice when the name is
                // empty. They also hide the check box and are drawn gray, and the click handler
                // below refuses to toggle them.
                if (item.isReserve()) {//已被预定
                    if (TextUtils.isEmpty(item.getEnterpriseName())) {
                        txCompany.setText("已过期，不可预定");
                    }
                    txCompany.setVisibility(View.VISIBLE);
                    imgCheck.setVisibility(View.GONE);
                    txTime.setTextColor(ContextCompat.getColor(MeetChooseSessionActivity.this, R.color.font_color_gray));
                    helper.setBackground(R.id.relative_item, R.drawable.bg_cancel_gray_meet);
                } else {
                    txCompany.setVisibility(View.GONE);
                    imgCheck.setVisibility(View.VISIBLE);
                    if (item.isCheck()) {//已选中
                        txTime.setTextColor(ContextCompat.getColor(MeetChooseSessionActivity.this, R.color.orange));
                    } else {
                        txTime.setTextColor(ContextCompat.getColor(MeetChooseSessionActivity.this, R.color.font_color_black));
                    }
                    helper.setBackground(R.id.relative_item, R.drawable.bg_cancel_white);
                }
                // A tap flips the check flag on the item itself and redraws every row. Selection
                // lives on the items, so a new getData load replaces it with whatever flags the
                // newly loaded items carry.
                helper.setOnItemClickListener(new OnRecycleItemClickListener() {
                    @Override
                    public void itemClick() {
                        if (!item.isReserve()) {
                            item.setCheck(!item.isCheck());
                            recycleCommonAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        };
        recycleSession.setAdapter(recycleCommonAdapter);
        // The decoration is added once here; adding it on each reload would stack the spacing.
        recycleSession.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(this, 10)));
        getData(chooseDate);
    }

    private void getData(final String placeDate) {
        // Runs on every date change. The old rows stay in meetSessionTimeList until a successful
        // response reaches setData.
        loadView.loading();
        enqueue(createCallService(ServiceService.class).getDatePlaceList(id, placeDate), new RetrofitCallbackListener<MeetSessionResp>() {
            @Override
            public void onSuccess(Call<MeetSessionResp> call, MeetSessionResp result) {
                loadView.loadComplete();
                // A null payload leaves the previous day's meetSessionBean and rows in place.
                if (result.getData() != null) {
                    // Stamps the requested date and venue id onto the response before transform
                    // builds meetSessionBean from it, including the left and right dates the
                    // arrows use.
                    result.getData().setDateStr(placeDate);
                    result.getData().setPlaceId(id);
                    meetSessionBean = result.getData().transform();
                    setData();
                }
            }

            @Override
            public void onError(String msg) {
                loadView.loadComplete();
                ToastUtil.show(msg);
                // On error the old meetSessionBean is kept, so the arrows still move relative to
                // the last day that loaded.
                loadView.loadCompleteNoData(R.mipmap.holder_no_meet_session, "今天没有场次可预约，去看看其他时间吧");
            }
        });
    }

    private void setData() {
        txShowDay.setText(meetSessionBean.getShowDayStr());
        // Only the left arrow is switched off at the boundary; the right arrow is never disabled
        // by this method.
        if (!meetSessionBean.isCanGoLeft()) {
            txYesterday.setTextColor(ContextCompat.getColor(this, R.color.font_color_gray));
            txYesterday.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.meet_session_left_gray), null, null, null);
            txYesterday.setEnabled(false);
        } else {
            txYesterday.setTextColor(ContextCompat.getColor(this, R.color.font_color_black));
            txYesterday.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.meet_session_left), null, null, null);
            txYesterday.setEnabled(true);
        }
        // The list is cleared even when the new day has no slots, so the previous day's slots
        // never stay visible; the empty-state view is shown in their place.
        meetSessionTimeList.clear();
        if (meetSessionBean.getMeetSessionTimeList().size() > 0) {
            meetSessionTimeList.addAll(meetSessionBean.getMeetSessionTimeList());
            recycleCommonAdapter.notifyDataSetChanged();
        } else {
            recycleCommonAdapter.notifyDataSetChanged();
            loadView.loadCompleteNoData(R.mipmap.holder_no_meet_session, "今天没有场次可预约，去看看其他时间吧");
        }
    }

    @OnClick({R.id.tx_yesterday, R.id.tx_tomorrow, R.id.frame_show_day,R.id.tx_next_step})
    public void onViewClicked(View view) {
        // Before the first successful load there are no left or right dates to move to, so all
        // four buttons do nothing.
        if (meetSessionBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tx_yesterday:
                getData(meetSessionBean.getLeftDate());
                break;
            case R.id.tx_tomorrow:
                getData(meetSessionBean.getRightDate());
                break;
            case R.id.frame_show_day:
                Intent in = new Intent(this, MeetCalendarActivity.class);
                in.putExtra("id", id);
                if (meetSessionBean != null) {
                    // A fresh MeetDateBean carrying only the day now shown, so the calendar can
                    // mark it as the selected day.
                    meetDateBean = new MeetDateBean();
                    meetDateBean.setFormatDate(meetSessionBean.getPlaceDate());
                    in.putExtra("meetDateBean", meetDateBean);
                }
                // Request code 101 is matched in onActivityResult, which reloads the list for the
                // day picked.
                startActivityForResult(in, 101);
                break;
            case R.id.tx_next_step:
                goNext();
                break;
            default:
                break;
        }
    }

    private void goNext() {
        // There is nothing to order when the shown day has no slots, so no message is given.
        if (meetSessionBean.getMeetSessionTimeList() == null || meetSessionBean.getMeetSessionTimeList().size() == 0) {
            return;
        }
        getChooseItem();
        if (chooseSessionTimeList.size() == 0) {
            ToastUtil.show("未选择预定场次");
        } else {
            // The checked items are sent as one JSON array string in the scheduleInfoList field,
            // together with subId.
            Gson gson = new Gson();
            String strJson = gson.toJson(chooseSessionTimeList);
            Map<String, String> params = new HashMap<>();
            params.put("scheduleInfoList", strJson);
            params.put("subId", subId);
            showLoading();
            enqueue(createCallService(ServiceService.class).getPlaceOrder(params), new RetrofitCallbackListener<MeetSureOrderBean>() {
                @Override
                public void onSuccess(Call<MeetSureOrderBean> call, MeetSureOrderBean result) {
                    misLoading();
                    // The order screen opens only when the response has both data and a
                    // scheduleOrder; otherwise the loading dialog just closes with no message.
                    if (result.getData() != null && meetSessionBean != null && result.getData().getScheduleOrder() != null) {
                        // The shown day and venue id are set on the order data before it is
                        // forwarded with request code 116.
                        result.getData().setPlaceDate(meetSessionBean.getPlaceDate());
                        result.getData().getScheduleOrder().setPlaceId(id);
                        MeetPartOrderSureActivity.startFromMeet(MeetChooseSessionActivity.this, result.getData(), 116, subId, busId);
                    }

                }

                @Override
                public void onError(String msg) {
                    misLoading();
                    ToastUtil.show(msg);
                }
            });
        }
    }

    private void getChooseItem() {
        chooseSessionTimeList.clear();
        // Walks the adapter's own list, so it picks up exactly the toggles made on the rows now
        // shown.
        for (MeetSessionItemBean meetSessionTime : meetSessionTimeList) {
            if (meetSessionTime.isCheck()) {
                chooseSessionTimeList.add(meetSessionTime);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the calendar triggers a reload; any other result leaves the
        // current day shown.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            // The tapped date comes back under the same key it was sent with.
            meetDateBean = (MeetDateBean) data.getSerializableExtra("meetDateBean");
            if (meetDateBean != null) {
                getData(meetDateBean.getFormatDate());
            }
        }
    }
}
