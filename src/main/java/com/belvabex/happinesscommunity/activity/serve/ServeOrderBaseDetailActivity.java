/*
 * Shows one service order's details and leaves fetching, the service detail section, going back,
 * cancelling and paying to subclasses. init asks the subclass to load the order and sets up a
 * title bar whose back and right actions call doActivityBack and callServicePhone. When setUiData
 * receives a bean, it stores the service phone and fills the order info, address, service detail,
 * money, invoice and status sections in turn. The service phone is the state the data shares with
 * the title bar: the call action does nothing until setUiData has stored a non-empty number.
 */
package com.belvabex.happinesscommunity.activity.serve;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.ServeOrderDetailBean;
import com.belvabex.happinesscommunity.utils.MoneyUtils;
import com.belvabex.happinesscommunity.utils.OrderUtils;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.Utils;
import com.belvabex.happinesscommunity.utils.permission.PhoneUtils;
import com.belvabex.happinesscommunity.widget.LRTextView;

public abstract class ServeOrderBaseDetailActivity extends BaseActivity {
    //订单信息
    @Bind(R.id.frame_order_status)
    FrameLayout frameOrderStatus;
    @Bind(R.id.order_state)
    TextView orderState;
    @Bind(R.id.tv_remain_time)
    TextView tvRemainTime;
    @Bind(R.id.tv_order_no)
    TextView tvOrderNo;
    @Bind(R.id.order_submit_time)
    TextView orderSubmitTime;
    //收货地址
    @Bind(R.id.frame_address)
    FrameLayout frameAddress;
    @Bind(R.id.lr_total_money)
    LRTextView lrTotalMoney;
    @Bind(R.id.lr_rel_money)
    LRTextView lrRelMoney;
    @Bind(R.id.lr_pay_type)
    LRTextView lrPayType;
    @Bind(R.id.lr_red_packet)
    LRTextView lrRedPacket;
    @Bind(R.id.lr_invoice_type)
    LRTextView lrInvoiceType;
    @Bind(R.id.lr_invoice_name)
    LRTextView lrInvoiceName;
    @Bind(R.id.frame_serve_detail)
    protected FrameLayout frameServeDetail;

    /**
     * Empty until setUiData reads it from a bean, which makes callServicePhone do nothing before
     * the order has loaded.
     */
    private String servicePhone;
    private PhoneUtils phoneUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.serve_order_base_detail;
    }

    @Override
    protected void init() {
        // setUiData does not use phoneUtils, so order data may arrive before phoneUtils is created
        // on the next line; only callServicePhone needs it.
        getOrderDetail();
        phoneUtils = new PhoneUtils(this);
        StyleUtil.titleBackListenerWithRightTextListener(this, "订单详情", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doActivityBack();
            }
        }, "拨打客服", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callServicePhone();
            }
        });
    }

    protected abstract void doActivityBack();

    protected abstract void getOrderDetail();

    protected void callServicePhone() {
        // Ignores a tap that Utils.isFastDoubleClick reports as too close to the previous one, and
        // any tap before a phone number is known.
        if (Utils.isFastDoubleClick() || TextUtils.isEmpty(servicePhone)) {
            return;
        }
        phoneUtils.makeCall("客服", servicePhone, false);
    }

    protected void setUiData(ServeOrderDetailBean bean) {
        // A null bean leaves every view and the stored phone unchanged.
        if (bean == null) {
            return;
        }
        servicePhone = bean.getServicePhone();
        //基本信息
        setInfomationData(bean);
        //地址信息
        setAddressView(bean);
        //服务详情
        setDetailData(bean);
        //订单钱数据显示
        setOrderMoneyData(bean);
        //发票信息显示
        setOrderInvoiceData(bean);
        //订单状态显示
        setOrderStatusData(bean);
    }

    protected abstract void setDetailData(ServeOrderDetailBean bean);

    /**
     * Sends the back key to the same doActivityBack used by the title bar back button, so
     * subclasses handle both in one place.
     */
    @Override
    public void onBackPressed() {
        doActivityBack();
    }

    /**
     * descritpion: 订单信息设置
     */
    private void setInfomationData(ServeOrderDetailBean bean) {
        orderState.setText(bean.getOrderStatusStr());
        tvRemainTime.setText(bean.getEmptyPayTime());
        tvOrderNo.setText(bean.getOrderNumber());
        orderSubmitTime.setText(bean.getSubmitOrderTime());
    }

    /**
     * descritpion: 地址显示
     */
    private void setAddressView(ServeOrderDetailBean bean) {
        // Cleared first so that calling setUiData again replaces the address view instead of
        // adding a second one.
        frameAddress.removeAllViews();
        View child = null;
        // Person orders read only the person address bean and company orders only the company one;
        // the bean for the other kind is not touched.
        if (bean.isPersonOrder()) {
            child = getLayoutInflater().inflate(R.layout.serve_order_detail_address_person, null);
            frameAddress.addView(child);
            ServeOrderDetailBean.PersonAddressBean personAddressBean = bean.getPersonAddressBean();
            TextView tx_consignee_name = (TextView) ButterKnife.findById(child, R.id.tx_consignee_name);
            tx_consignee_name.setText(String.format("收货人：%s", personAddressBean.getConsigneePeople()));
            TextView tx_consignee_phone = (TextView) ButterKnife.findById(child, R.id.tx_consignee_phone);
            tx_consignee_phone.setText(personAddressBean.getConsigneePhone());
            TextView tx_consignee_address = (TextView) ButterKnife.findById(child, R.id.tx_consignee_address);
            tx_consignee_address.setText(String.format("收货地址：%s", personAddressBean.getConsigneeAddress()));
        } else {
            child = getLayoutInflater().inflate(R.layout.serve_order_detail_address_company, null);
            frameAddress.addView(child);
            ServeOrderDetailBean.CompanyAddressBean companyAddressBean = bean.getCompanyAddressBean();
            TextView tx_company_name = (TextView) ButterKnife.findById(child, R.id.tx_company_name);
            tx_company_name.setText(String.format("企业名称：%s", companyAddressBean.getCompanyName()));
            TextView tx_company_address = (TextView) ButterKnife.findById(child, R.id.tx_company_address);
            tx_company_address.setText(String.format("企业地址：%s", companyAddressBean.getCompanyAddress()));
            TextView tx_operator_name = (TextView) ButterKnife.findById(child, R.id.tx_operator_name);
            tx_operator_name.setText(String.format("操作人：%s", companyAddressBean.getOperatorName()));
            TextView tx_operator_phone = (TextView) ButterKnife.findById(child, R.id.tx_operator_phone);
            tx_operator_phone.setText(companyAddressBean.getOperatorPhone());
        }
    }

    /**
     * descritpion: 显示价格
     */
    private void setOrderMoneyData(ServeOrderDetailBean bean) {
        lrTotalMoney.setTvRight(MoneyUtils.withSpaceMoney(bean.getTotalMoney()));
        lrRelMoney.setTvRight(MoneyUtils.withSpaceMoney(bean.getRealMoney()));
        lrPayType.setTvRight(OrderUtils.getPayStyle(bean.getPayType(), bean.getIsPay()));
        // A red packet amount of exactly 0 shows a fixed text instead of a formatted zero amount.
        lrRedPacket.setTvRight(bean.getRedPacketMoney() == 0 ? "未使用" : MoneyUtils.withSpaceMoney(bean.getRedPacketMoney()));
    }

    /**
     * descritpion: 发票信息
     */
    private void setOrderInvoiceData(ServeOrderDetailBean bean) {
        String invoiceType = StringUtils.getInvoiceTypeStr(bean.getInvoiceType());
        // Both invoice rows are hidden together when the type maps to an empty string; their
        // values are still set below, so the rows are up to date if a later call shows them again.
        if (TextUtils.isEmpty(invoiceType)) {
            lrInvoiceType.setVisibility(View.GONE);
            lrInvoiceName.setVisibility(View.GONE);
        } else {
            lrInvoiceType.setVisibility(View.VISIBLE);
            lrInvoiceName.setVisibility(View.VISIBLE);
        }
        lrInvoiceType.setTvRight(invoiceType);
        lrInvoiceName.setTvRight(bean.getInvoiceHead());
    }

    private void setOrderStatusData(ServeOrderDetailBean bean) {
        // Cleared on every call, so for any status other than "1" the frame is left empty and a
        // cancel and pay bar from an earlier call disappears.
        frameOrderStatus.removeAllViews();
        View child = null;
        if ("1".equalsIgnoreCase(bean.getOrderStatus())) {
            //未支付
            child = getLayoutInflater().inflate(R.layout.serve_order_detail_status, null);
            frameOrderStatus.addView(child);
            ButterKnife.findById(child, R.id.tx_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelling asks for confirmation first; only the positive button calls
                    // cancelOrder, and no callback is set for the negative one.
                    new MaterialDialog.Builder(ServeOrderBaseDetailActivity.this).content("确定取消订单信息吗")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    cancelOrder();
                                }
                            }).positiveText("确认").negativeText("取消").show();
                }
            });
            ButterKnife.findById(child, R.id.tx_pay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Payment starts straight away, without a confirmation dialog.
                    payOrder();
                }
            });
        }
    }

    protected abstract void cancelOrder();

    protected abstract void payOrder();
}
