/*
 * Shows the detail page for one parking order by filling in the hooks of
 * ServeOrderBaseDetailActivity. getOrderDetail fetches the order by id, turns it into a
 * ServeOrderDetailBean and passes it to setUiData. setDetailData then draws the parking-specific
 * body. cancelOrder posts the cancel and fetches the order again; it also sets a flag so that
 * doActivityBack returns result 107, which ParkHistoryFragment uses to reload its list. payOrder
 * combines the PayInfo from the launching intent with the fetched detail and opens
 * ChoosePayActivity.
 */
package com.belvabex.happinesscommunity.activity.serve.park;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.ChoosePayActivity;
import com.belvabex.happinesscommunity.activity.serve.ServeOrderBaseDetailActivity;
import com.belvabex.happinesscommunity.entity.ParkOrderDetailBodyBean;
import com.belvabex.happinesscommunity.entity.PayInfo;
import com.belvabex.happinesscommunity.entity.ServeOrderDetailBean;
import com.belvabex.happinesscommunity.entity.resp.ParkOrderDetailResp;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.ServiceService;
import com.belvabex.happinesscommunity.utils.ToastUtil;

import retrofit2.Call;

/**
 * Describe:停车申请子订单详情
 */

public class ParkOrderDetailActivity extends ServeOrderBaseDetailActivity {
    /**
     * Read from the "OrderId" extra only while still empty, then reused by later fetches and by
     * cancelOrder.
     */
    private String orderId;
    /**
     * Stays null until the first successful fetch, and payOrder does nothing while it is null.
     */
    private ServeOrderDetailBean orderDetailBean;
    /**
     * Set only after a successful cancel, so a plain view-and-back returns no result code.
     */
    private boolean isChangePayStatus = false;
    private boolean isPersonPark;

    @Override
    protected void getOrderDetail() {
        // Both the success and the error path call misLoading, so the loading state is always
        // cleared.
        showLoading();
        if (TextUtils.isEmpty(orderId)) {
            orderId = getIntent().getStringExtra("OrderId");
        }
        isPersonPark = getIntent().getBooleanExtra("isPersonPark", false);
        enqueue(createCallService(ServiceService.class).getParkOrderDetail(orderId), new RetrofitCallbackListener<ParkOrderDetailResp>() {
            @Override
            public void onSuccess(Call<ParkOrderDetailResp> call, ParkOrderDetailResp result) {
                misLoading();
                // A response without data leaves whatever detail is already on screen unchanged.
                if (result.getData() != null) {
                    orderDetailBean = result.getData().transform();
                    orderDetailBean.setPersonOrder(isPersonPark);
                    setUiData(orderDetailBean);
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
        if (isChangePayStatus) {
            setResult(107);
        }
        finish();
    }

    @Override
    protected void setDetailData(ServeOrderDetailBean serveOrderDetailBean) {
        // Clearing first keeps the body from being added twice when the order is fetched again
        // after a cancel.
        frameServeDetail.removeAllViews();
        // Only a ParkOrderDetailBodyBean body is drawn; any other body type leaves the frame
        // empty.
        if (serveOrderDetailBean.getServeDetail() instanceof ParkOrderDetailBodyBean) {
            View view = getLayoutInflater().inflate(R.layout.park_order_detail_body, null);
            frameServeDetail.addView(view);
            TextView txCarNumber = ButterKnife.findById(view, R.id.tx_car_number);
            TextView txPriceUnit = ButterKnife.findById(view, R.id.tx_price_unit);
            TextView txNumber = ButterKnife.findById(view, R.id.tx_number);
            TextView txUseTime = ButterKnife.findById(view, R.id.tx_use_time);
            TextView txRemark = ButterKnife.findById(view, R.id.tx_remark);
            TextView txServiceName = ButterKnife.findById(view, R.id.tx_service_name);
            ParkOrderDetailBodyBean parkOrderDetailBodyBean = (ParkOrderDetailBodyBean) serveOrderDetailBean.getServeDetail();
            txCarNumber.setText(parkOrderDetailBodyBean.getCarNumber());
            txPriceUnit.setText(parkOrderDetailBodyBean.getPriceUnit());
            // A buy number of 2 is shown as "x2".
            txNumber.setText(String.format("x%s", parkOrderDetailBodyBean.getBuyNumber()));
            txUseTime.setText(parkOrderDetailBodyBean.getUseDateTime());
            txRemark.setText(String.format("备注信息：%s", parkOrderDetailBodyBean.getRemark()));
            txServiceName.setText(parkOrderDetailBodyBean.getServiceName());
        }
    }

    @Override
    protected void cancelOrder() {
        showLoading();
        enqueue(createCallService(ServiceService.class).cancelParkOrder(orderId), new RetrofitCallbackListener<BaseEntity>() {
            @Override
            public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                isChangePayStatus = true;
                misLoading();
                // Fetching again shows the order's new status after the cancel.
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
        // This PayInfo is the one ParkHistoryFragment put in the intent from the row's getPay, and
        // it may be null.
        PayInfo payInfo = (PayInfo) getIntent().getSerializableExtra("payInfo");
        if (payInfo != null && orderDetailBean != null) {
            Intent intent = new Intent(mContext, ChoosePayActivity.class);
            if(orderDetailBean.getRedPacketMoney()!=0){
                payInfo.setRedPacketMoney(orderDetailBean.getRedPacketMoney());
            }
            if (isPersonPark) {
                payInfo.setOrderCreateClassfiy(1);
            } else {
                payInfo.setOrderCreateClassfiy(2);
            }
            // Unlike the list's goPay, this path also fills the payment methods and the total from
            // the freshly fetched detail rather than from the list row.
            payInfo.setPayType(orderDetailBean.getChoosePayTypeList());
            payInfo.setPaySubCode(115);
            payInfo.setServerName("停车申请");
            payInfo.setOrderAllMoney(orderDetailBean.getTotalMoney());
            payInfo.setThirdPayConfigType("5");
            intent.putExtra("payInfo", payInfo);
            startActivity(intent);
        }
    }
}
