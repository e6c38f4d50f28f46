/*
 * Shows one meeting-place reservation order and lets the user cancel or pay it. getOrderDetail
 * fetches the reservation by order id through ServiceService, converts the response into a
 * ServeOrderDetailBean and passes it to the base class's setUiData. setDetailData fills the body
 * frame when the detail is a MeetOrderDetailBean. cancelOrder calls the cancel endpoint and then
 * reloads the detail. payOrder combines the intent's PayInfo with the loaded detail and opens
 * ChoosePayActivity. orderId, the loaded detail and the cancel flag are shared across these steps.
 */
package com.belvabex.happinesscommunity.activity.serve.meet;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.TownApplicationLike;
import com.belvabex.happinesscommunity.activity.ChoosePayActivity;
import com.belvabex.happinesscommunity.activity.serve.ServeOrderBaseDetailActivity;
import com.belvabex.happinesscommunity.entity.MeetOrderDetailBean;
import com.belvabex.happinesscommunity.entity.MeetSessionItemBean;
import com.belvabex.happinesscommunity.entity.PayInfo;
import com.belvabex.happinesscommunity.entity.ServeOrderDetailBean;
import com.belvabex.happinesscommunity.entity.resp.ReservationPlaceResp;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.ServiceService;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.widget.NoScrollGridView;
import com.belvabex.happinesscommunity.widget.NoScrollListView;
import com.belvabex.library.commonAdapter.ListCommonAdapter;
import com.belvabex.library.commonAdapter.ListCommonViewHolder;
import com.belvabex.library.fresco.FrescoUtil;

import java.util.List;

import retrofit2.Call;

public class MeetOrderDetailActivity extends ServeOrderBaseDetailActivity {
    /**
     * Filled from the "OrderId" extra on the first detail request and then kept, so the reload
     * after a cancel and cancelOrder itself reuse the same id.
     */
    private String orderId;
    /**
     * Last detail that came back with data; null until then, and payOrder does nothing while it is
     * null.
     */
    private ServeOrderDetailBean meetOrderDetailBean;
    /**
     * Becomes true only after a successful cancel and is never reset here.
     */
    private boolean isChangePayStatus = false;

    @Override
    protected void getOrderDetail() {
        // Both callbacks hide the loading view, whether the request succeeds or fails.
        showLoading();
        if (TextUtils.isEmpty(orderId))
            orderId = getIntent().getStringExtra("OrderId");
        enqueue(createCallService(ServiceService.class).getReservationDetail(orderId), new RetrofitCallbackListener<ReservationPlaceResp>() {
            @Override
            public void onSuccess(Call<ReservationPlaceResp> call, ReservationPlaceResp result) {
                misLoading();
                // When the response has no data, the stored detail and the screen keep their
                // previous state.
                if (null != result.getData()) {
                    meetOrderDetailBean = result.getData().transform();
                    setUiData(meetOrderDetailBean);
                }
            }

            @Override
            public void onError(String msg) {
                misLoading();
                ToastUtil.show(msg);
            }
        });
    }

    @Override
    protected void doActivityBack() {
        // Result code 107 is set only when a cancel succeeded during this visit; otherwise the
        // activity finishes without setting a result.
        if (isChangePayStatus)
            setResult(107);
        finish();
    }

    @Override
    protected void setDetailData(ServeOrderDetailBean serveOrderDetailBean) {
        // Any other detail type leaves the body frame untouched.
        if (serveOrderDetailBean.getServeDetail() instanceof MeetOrderDetailBean) {
            // Clearing first keeps a reload, such as the one after a cancel, from stacking a
            // second body under the first.
            frameServeDetail.removeAllViews();
            View lin = getLayoutInflater().inflate(R.layout.meet_order_detail_body, null);
            frameServeDetail.addView(lin);
            TextView txRoomName = ButterKnife.findById(lin, R.id.tx_room_name);
            NoScrollListView listDate = ButterKnife.findById(lin, R.id.list_date);
            SimpleDraweeView img_icon = ButterKnife.findById(lin, R.id.img_icon);
            LinearLayout layout = ButterKnife.findById(lin, R.id.linear_sating);
            NoScrollGridView meet_facility_grid = ButterKnife.findById(lin, R.id.meet_facility_grid);
            NoScrollGridView meet_service_grid = ButterKnife.findById(lin, R.id.meet_service_grid);
            TextView tx_remark = ButterKnife.findById(lin, R.id.tx_remark);
            //没有设置的列表说明框
            TextView txNoneService = ButterKnife.findById(lin, R.id.tx_none_service);
            TextView txNoneFacility = ButterKnife.findById(lin, R.id.tx_none_facility);
            MeetOrderDetailBean meetOrderDetailBean = (MeetOrderDetailBean) serveOrderDetailBean.getServeDetail();
            List<MeetSessionItemBean> meetSessionItemBeanList = meetOrderDetailBean.getScheduleList();
            // An empty or null schedule returns after the body is inflated but before anything is
            // filled, so the views keep their layout defaults.
            if (null == meetSessionItemBeanList || meetSessionItemBeanList.size() == 0) {
                return;
            }
            txRoomName.setText(meetOrderDetailBean.getMeetPlaceName());
            listDate.setAdapter(new ListCommonAdapter<MeetSessionItemBean>(this, meetSessionItemBeanList, R.layout.item_meet_sure_order) {
                @Override
                public void convert(ListCommonViewHolder helper, MeetSessionItemBean item, int position) {
                    // Each session row joins the date and the session time with one space, and the
                    // price text comes straight from the item.
                    helper.setText(R.id.tx_time, String.format("%s %s", item.getDate(), item.getSessionDurationTime()));
                    helper.setText(R.id.tx_pre_pay, item.getShowPriceUnitNumber());
                }
            });
            FrescoUtil.loadNetUrl(img_icon, meetOrderDetailBean.getMeetPic());
            // Column counts are set before either grid gets its adapter.
            initMating(meet_facility_grid,meet_service_grid);
            //设施列表为空时
            if (meetOrderDetailBean.getMatingList().size() == 0) {
                // An empty facility list hides the grid and shows the placeholder text instead.
                txNoneFacility.setVisibility(View.VISIBLE);
                meet_facility_grid.setVisibility(View.GONE);
            } else {
                txNoneFacility.setVisibility(View.GONE);
                meet_facility_grid.setVisibility(View.VISIBLE);
                // Facility and service grids share the same item layout, and each string fills one
                // cell.
                meet_facility_grid.setAdapter(new ListCommonAdapter<String>(this, meetOrderDetailBean.getMatingList(), R.layout.meet_mating_item) {
                    @Override
                    public void convert(ListCommonViewHolder helper, String item, int position) {
                        helper.setText(R.id.tx_mating, item);
                    }
                });
            }
            //服务列表为空时
            if (meetOrderDetailBean.getServiceList().size() == 0) {
                // Same swap as for facilities: an empty service list shows the placeholder and
                // hides the grid.
                txNoneService.setVisibility(View.VISIBLE);
                meet_service_grid.setVisibility(View.GONE);
            } else {
                txNoneService.setVisibility(View.GONE);
                meet_service_grid.setVisibility(View.VISIBLE);
                meet_service_grid.setAdapter(new ListCommonAdapter<String>(this, meetOrderDetailBean.getServiceList(), R.layout.meet_mating_item) {
                    @Override
                    public void convert(ListCommonViewHolder helper, String item, int position) {
                        helper.setText(R.id.tx_mating, item);
                    }
                });
            }
            // The remark is shown after a fixed label, all in one line of text.
            tx_remark.setText(String.format("备注信息：%s", meetOrderDetailBean.getRemark()));

        }
    }
    // Four columns on wide screens, three otherwise
    private void initMating(NoScrollGridView meetFacilityGrid, NoScrollGridView meetServiceGrid) {
        if(TownApplicationLike.width > 750){
            meetFacilityGrid.setNumColumns(4);
            meetServiceGrid.setNumColumns(4);
        }else{
            meetFacilityGrid.setNumColumns(3);
            meetServiceGrid.setNumColumns(3);
        }
    }
    @Override
    protected void cancelOrder() {
        showLoading();
        // Uses the stored orderId, so it depends on getOrderDetail having already read it from the
        // intent.
        enqueue(createCallService(ServiceService.class).cancelMeetOrder(orderId), new RetrofitCallbackListener<BaseEntity>() {
            @Override
            public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                // The flag is set before the reload, so pressing back reports 107 even if the
                // reload then fails.
                isChangePayStatus = true;
                misLoading();
                // Reloads the detail so the screen shows the order's state after the cancel;
                // orderId is already set, so the intent is not read again.
                getOrderDetail();
            }

            @Override
            public void onError(String msg) {
                misLoading();
                ToastUtil.show(msg);
            }
        });
    }

    @Override
    protected void payOrder() {
        // Both the intent's PayInfo and a loaded detail are needed; if either is missing, the tap
        // does nothing.
        PayInfo payInfo = (PayInfo) getIntent().getSerializableExtra("payInfo");
        if (payInfo != null && meetOrderDetailBean != null) {
            Intent intent = new Intent(mContext, ChoosePayActivity.class);
            // A zero red-packet amount keeps whatever value the incoming PayInfo already held.
            if (meetOrderDetailBean.getRedPacketMoney() != 0) {
                payInfo.setRedPacketMoney(meetOrderDetailBean.getRedPacketMoney());
            }
            payInfo.setPayType(meetOrderDetailBean.getChoosePayTypeList());
            // These fixed codes and the service name mark this payment as a place reservation; the
            // pay types and the total come from the loaded detail.
            payInfo.setOrderCreateClassfiy(2);
            payInfo.setPaySubCode(116);
            payInfo.setServerName("场地预订");
            payInfo.setOrderAllMoney(meetOrderDetailBean.getTotalMoney());
            payInfo.setThirdPayConfigType("4");
            intent.putExtra("payInfo", payInfo);
            // Started without waiting for a result, so this screen learns nothing back from the
            // payment flow.
            startActivity(intent);
        }
    }
}
