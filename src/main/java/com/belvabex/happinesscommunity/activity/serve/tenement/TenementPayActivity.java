/*
 * Lets the user pay a property-fee order through the balance, payByAili or payByWeChat, optionally
 * saving invoice details first. init reads the order from the Intent and shows its number and
 * amount. It lists each fee item with its monthly amounts and fills the pay-type list with a -99
 * balance entry ahead of the types sent with the order. Each onResume fetches the balance, which
 * the adapter uses and which picks the first default selection. The confirm click either posts the
 * invoice through commitBill before goPay, or calls goPay directly; goPay dispatches on the
 * selected type, and status 1004 leads to paySuccess.
 */
package com.belvabex.happinesscommunity.activity.serve.tenement;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvabex.happinesscommunity.BasePayActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.home.HomeActivity;
import com.belvabex.happinesscommunity.activity.serve.ChooseBillManager;
import com.belvabex.happinesscommunity.adapter.PayTypeAdapter;
import com.belvabex.happinesscommunity.entity.StringBean;
import com.belvabex.happinesscommunity.entity.TenementPayOrderBean;
import com.belvabex.happinesscommunity.entity.User;
import com.belvabex.happinesscommunity.entity.pay.AiliPayBean;
import com.belvabex.happinesscommunity.entity.pay.BalancePayBean;
import com.belvabex.happinesscommunity.entity.pay.WeChatPayBean;
import com.belvabex.happinesscommunity.listen.PayListener;
import com.belvabex.happinesscommunity.listen.SuccessListener;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.MineService;
import com.belvabex.happinesscommunity.net.services.ServiceService;
import com.belvabex.happinesscommunity.utils.DataCacheManager;
import com.belvabex.happinesscommunity.utils.ProgressDialogUtils;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.TipAlertDialog;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.utils.Utils;
import com.belvabex.happinesscommunity.widget.ChooseBillView;
import com.belvabex.happinesscommunity.widget.NoScrollListView;
import com.belvabex.library.commonAdapter.ListCommonAdapter;
import com.belvabex.library.commonAdapter.ListCommonViewHolder;
import com.belvabex.library.widget.MyListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class TenementPayActivity extends BasePayActivity {

    @Bind(R.id.tx_orderNum)
    TextView txOrderNum;
    @Bind(R.id.lst)
    NoScrollListView lst;

    private TenementPayOrderBean.DataBean dataBean;

    private String orderNo;
    private String invoiceType = "0"; // 默认0为不开发票
    /**
     * Read from the "busId" extra and only passed on to ChooseBillManager.
     */
    private String busId;

    @Bind(R.id.tx_payMoney)
    TextView txPayMoney;

    private DecimalFormat decimalFormat;
    private List<Integer> payTypeList;
    /**
     * Copied from the order in getDate. The pay adapter receives it as the amount due, and
     * initSelected compares the balance against it.
     */
    private double totalPrice;

    /**
     * Last balance parsed by requestBalance. It is 0 until a reply arrives or when the reply is
     * not a number; the balance branch of goPay checks and sends it.
     */
    private double balance;
    private PayTypeAdapter adapter;
    private ListCommonAdapter monthAdapter;
    private User user;
    @Bind(R.id.lv_pay_type)
    MyListView lvPayType;
    @Bind(R.id.choose_bill_view)
    ChooseBillView chooseBillView;//账单选择view
    private ChooseBillManager chooseBillManager;
    /**
     * Makes initSelected pick a default only on the first successful balance reply, so later
     * refreshes on resume keep the user's choice.
     */
    private boolean isFirstInitSelect = true;

    @Override
    protected int getLayoutId() {
        return R.layout.tenement_pay_activity;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "选择付款方式");
        // getDate fills dataBean, totalPrice and busId, and the check below depends on them.
        getDate();

        // Returns before any adapter or ChooseBillManager is created when the order or its fee
        // items are missing, so the lists stay empty.
        if (dataBean == null || dataBean.getPayItem() == null) {
            ToastUtil.showShort(this, "支付参数有误");
            return;
        }

        setDate();

        // Outer list with one row per fee item; each row shows the item name, its address and a
        // nested list of that item's months.
        ListCommonAdapter<TenementPayOrderBean.DataBean.PayItemBean> itemAdapter = new ListCommonAdapter<TenementPayOrderBean.DataBean.PayItemBean>(
                this,
                dataBean.getPayItem(),
                R.layout.item_tenement_pay) {
            @Override
            public void convert(ListCommonViewHolder helper, TenementPayOrderBean.DataBean.PayItemBean item, int position) {
                TextView tx_type = helper.getView(R.id.tx_type);
                TextView tx_address = helper.getView(R.id.tx_address);
                NoScrollListView lst_average = helper.getView(R.id.lst_average);

                tx_type.setText(item.getItem());
                tx_address.setText(item.getAddress());
                // A new month adapter is built each time a row is bound, because each row's nested
                // list shows that item's own month list.
                monthAdapter = new ListCommonAdapter<TenementPayOrderBean.DataBean.PayItemBean.MonthListBean>(
                        TenementPayActivity.this,
                        item.getMonthList(),
                        R.layout.item_month_pay) {
                    @Override
                    public void convert(ListCommonViewHolder helper, TenementPayOrderBean.DataBean.PayItemBean.MonthListBean item, int position) {
                        TextView tx_month = helper.getView(R.id.tx_month);
                        TextView tx_price = helper.getView(R.id.tx_price);

                        // Joins billYear, the year character, billMonth and the month character,
                        // so Y and M read as Y年M月.
                        tx_month.setText(item.getBillYear() + "年" + item.getBillMonth() + "月");
                        tx_price.setText(getResources().getString(R.string.rmb) + decimalFormat.format(item.getTotalPrice()));
                    }
                };
                lst_average.setAdapter(monthAdapter);
            }
        };
        lst.setAdapter(itemAdapter);
        // The pay-type adapter gets payTypeList as prepared in setDate, so position 0 is always
        // the -99 balance entry.
        lvPayType.setAdapter(adapter = new PayTypeAdapter(this, payTypeList));
        adapter.setNeedPayMoney(totalPrice);
        // Moves focus to the order-number text so that it, not a view inside the lists, holds
        // focus when the screen opens.
        txOrderNum.setFocusable(true);
        txOrderNum.setFocusableInTouchMode(true);
        txOrderNum.requestFocus();
        chooseBillManager = new ChooseBillManager(this, true, busId, chooseBillView);
    }

    private void getDate() {
        // A missing "bean" extra leaves dataBean null and totalPrice at 0, which init then reports
        // with a toast.
        dataBean = (TenementPayOrderBean.DataBean) getIntent().getSerializableExtra("bean");
        if (dataBean != null) {
            totalPrice = dataBean.getTotalPrice();
        }
        busId = getIntent().getStringExtra("busId");
    }

    /**
     * Only called after init has checked dataBean, so the order getters here never run on a null
     * order.
     */
    private void setDate() {
        txOrderNum.setText("付款单号：" + dataBean.getOrderNo());
        orderNo = dataBean.getOrderNo();
        // Created here, before the item and month adapters' convert callbacks use it, which is why
        // init calls setDate before setting those adapters.
        decimalFormat = new DecimalFormat("#0.00");
        // The markup shows the label in grey and the amount in bold red; a total of 80 shows as
        // the rmb text plus "80.00".
        txPayMoney.setText(
                Html.fromHtml(
                        "<font color=#666666>" +
                                "待缴金额：" +
                                "</font>" +
                                "<b><font color=#fa5757>" +
                                getResources().getString(R.string.rmb) + decimalFormat.format(dataBean.getTotalPrice()) +
                                "</font></b>"
                ));
        // The list from the order is used as it is, or an empty one if absent, and -99 goes to its
        // front. So types [0, 2] become [-99, 0, 2].
        payTypeList = dataBean.getPayType();
        if (payTypeList == null) {
            payTypeList = new ArrayList<>();
        }
        payTypeList.add(0, -99);

        // user is assigned only here; requestBalance and the balance branch of goPay read it.
        user = DataCacheManager.getInstance().getUser();

        bindWXResultBroadcast();
    }

    @OnClick({R.id.tx_surePay})
    public void onClick(View view) {
        // Taps that isFastDoubleClick rejects are dropped before any check.
        if (Utils.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.tx_surePay:
                // -1 from the adapter means no type is selected yet; initSelected may set a
                // default once the balance arrives.
                if (adapter.getPayType() == -1 || payTypeList.size() == 0) {
                    ToastUtil.showShort(this, "请选择一种支付方式");
                    return;
                }
                //禁用的话需要恢复开票信息为0。
                if (chooseBillManager != null && !"0".equalsIgnoreCase(chooseBillManager.getInvoiceType())) {
                    invoiceType = chooseBillManager.getInvoiceType();
                }else{
                    invoiceType = "0"; // 默认0为不开发票
                }
                // A null or "0" type skips commitBill and pays directly, and the progress dialog
                // shown here is closed by the pay paths.
                if (!TextUtils.isEmpty(invoiceType) && !"0".equalsIgnoreCase(invoiceType)) {//保存开票信息
                    commitBill();
                } else {
                    ProgressDialogUtils.show(this);
                    goPay();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume keeps the balance and the adapter current whenever this
        // screen comes back to the front.
        requestBalance();
    }

    public void requestBalance() {
        // user is set only in setDate, so when init stopped on a bad order this returns before the
        // unset adapter is touched.
        if (user == null) {
            return;
        }
        enqueue(createCallService(MineService.class).balance(user.getEnterpriseAdminId()), new RetrofitCallbackListener<StringBean>() {
            @Override
            public void onSuccess(Call<StringBean> call, StringBean result) {
                try {
                    // A non-numeric reply counts as balance 0, so initSelected then prefers
                    // position 1 unless the total is 0 as well.
                    balance = Double.parseDouble(result.getData());
                } catch (NumberFormatException e) {
                    balance = 0;
                }
                adapter.setBalance(balance);
                adapter.notifyDataSetChanged();
                initSelected();
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    //余额支付时做第一次默认选中余额
    private void initSelected() {
        if (isFirstInitSelect) {
            isFirstInitSelect = false;
            // With balance 100 and total 80, position 0, the balance entry, is chosen. With
            // balance 50 and total 80, position 1, the first type from the order, is chosen, or
            // nothing if the order sent no types.
            if (balance >= totalPrice) {
                adapter.setSelectionPosition(0);
            } else {
                if (payTypeList.size() >= 2) {
                    adapter.setSelectionPosition(1);
                }
            }
        }
    }

    //开票
    private void commitBill() {
        // Sends the invoice type and name from the manager, the order number as payNo and the
        // cached user's id.
        Map<String, Object> map = new HashMap<>();
        map.put("invoiceType", invoiceType);
        map.put("invoiceName", chooseBillManager.getInvoiceName());
        map.put("payNo", orderNo);
        map.put("userId", DataCacheManager.getInstance().getUser().getEnterpriseAdminId());
        ProgressDialogUtils.show(this);
        enqueue(createCallService(ServiceService.class).commitBill(map), new RetrofitCallbackListener<StringBean>() {
            @Override
            public void onSuccess(Call<StringBean> call, StringBean tenementMonthBean) {
                // goPay runs only after the invoice is saved, under the progress dialog shown
                // above. On error the dialog closes and no payment starts.
                goPay();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.show(msg);
                ProgressDialogUtils.dismiss();
            }
        });
    }

    protected void paySuccess() {
        ToastUtil.show( "支付成功");
        Intent intent = new Intent(this, HomeActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, an existing HomeActivity in the task has the activities
        // above it closed and receives this intent instead of being recreated. finish then closes
        // this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    private void goPay() {
        // Switches on the selected type value, not its list position: 0 builds an AiliPayBean for
        // payByAili, 2 a WeChatPayBean for payByWeChat, and -99 pays from the balance. Any other
        // value starts nothing.
        switch (adapter.getPayType()) {
            case 0:
                AiliPayBean ailiPayBean = new AiliPayBean();
                ailiPayBean.setId(orderNo);
                ailiPayBean.setCode(orderNo);
                ailiPayBean.setType("7");
                ailiPayBean.setTitle("物业缴费");
                // The amount sent is the order total from dataBean, turned into text by
                // StringUtils.doubleToString.
                ailiPayBean.setMoneyCharge(StringUtils.doubleToString(dataBean.getTotalPrice()));
                payByAili(ailiPayBean, new PayListener() {
                    @Override
                    public void payResult(final int status, final String msg) {
                        // The result is posted to the UI thread, where the dialog is dismissed and
                        // status 1004 leads to paySuccess.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ProgressDialogUtils.dismiss();
                                switch (status) {
                                    case 1004:
                                        paySuccess();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                    }
                });
                break;
            case 2:
                WeChatPayBean weChatPayBean = new WeChatPayBean();
                weChatPayBean.setOrderId(orderNo);
                weChatPayBean.setPayType("7");
                payByWeChat(weChatPayBean, new PayListener() {
                    @Override
                    public void payResult(int status, String msg) {
                        ProgressDialogUtils.dismiss();
                        // Only status 1004 leads to paySuccess; any other status just closes the
                        // dialog and leaves the user on this screen.
                        switch (status) {
                            case 1004:
                                paySuccess();
                                break;
                            default:
                                break;
                        }
                    }
                });
                break;
            case -99:
                // The dialog is closed before the balance check, so both the insufficient-balance
                // case and the balance payment run without it.
                ProgressDialogUtils.dismiss();
                // A balance of 50 against a total of 80 shows the insufficient-balance toast and
                // sends no payment.
                if (balance < dataBean.getTotalPrice()) {
                    ToastUtil.show(this, R.string.scan_pay_balance_less);
                    break;
                }
                BalancePayBean balancePayBean = new BalancePayBean();
                balancePayBean.setType(2);
                balancePayBean.setUserId(user.getEnterpriseAdminId());
                // The balance field carries the fetched balance, not the order total.
                balancePayBean.setBalance(StringUtils.doubleToString(balance));
                balancePayBean.setOrderId(orderNo);
                balancePayBean.setPaySubCode(StringUtils.toString(105));
                payByBalance(balancePayBean, new PayListener() {
                    @Override
                    public void payResult(int status, String msg) {
                        // 1004 ends the same way as the other pay types. 1002 and 1008 show msg as
                        // a toast and in a dialog, and after 1008 the dialog's success callback
                        // fetches the balance again.
                        switch (status) {
                            case 1004:
                                paySuccess();
                                break;
                            case 1002:
                                ToastUtil.show(msg);
                                TipAlertDialog.showTip(TenementPayActivity.this, null, msg);
                                break;
                            case 1008:
                                ToastUtil.show(msg);
                                TipAlertDialog.showTip(TenementPayActivity.this, null, msg, new SuccessListener() {
                                    @Override
                                    public void success() {
                                        requestBalance();
                                    }
                                });
                                break;
                            default:
                                break;
                        }
                    }
                });
                break;
        }
    }
}
