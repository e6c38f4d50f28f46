/*
 * Runs a pay-a-shop screen: the user enters an amount, picks a payment method and confirms. init
 * reads the shop details and shopId from the intent, shows the method rows the shop allows and
 * loads the wallet balance into mBalance. confirmOrder validates the amount and the choice.
 * getPayInfo then asks OrderService for a payment record for that amount and shop, and pay hands
 * the record to the BasePayActivity method that matches selectType. Each route that reports status
 * 1004 ends in paySuccess, which opens PaySuccessActivity and closes this screen.
 */
package com.belvabex.happinesscommunity.activity.order;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hangzhou.jin.customview.TailsTextView;
import com.belvabex.happinesscommunity.BasePayActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.TownApplicationLike;
import com.belvabex.happinesscommunity.activity.wallet.PaySuccessActivity;
import com.belvabex.happinesscommunity.entity.StringBean;
import com.belvabex.happinesscommunity.entity.User;
import com.belvabex.happinesscommunity.entity.pay.AiliPayBean;
import com.belvabex.happinesscommunity.entity.pay.BalancePayBean;
import com.belvabex.happinesscommunity.entity.pay.ScanPayInfo;
import com.belvabex.happinesscommunity.entity.pay.WeChatPayBean;
import com.belvabex.happinesscommunity.entity.resp.ScanPayInfoResp;
import com.belvabex.happinesscommunity.entity.resp.ScanShopInfoResp;
import com.belvabex.happinesscommunity.listen.CheckPayPassword;
import com.belvabex.happinesscommunity.listen.PayListener;
import com.belvabex.happinesscommunity.listen.SuccessListener;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.MineService;
import com.belvabex.happinesscommunity.net.services.OrderService;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.ProgressDialogUtils;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.TipAlertDialog;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.widget.NumberEditText;

import retrofit2.Call;

public class ScanPayActivity extends BasePayActivity {
    @Bind(R.id.sdv_business_portrait)
    SimpleDraweeView sdvBusinessPortrait;
    @Bind(R.id.tv_business_name)
    TextView tvBusinessName;
    @Bind(R.id.ed_scan_money)
    NumberEditText edScanMoney;
    @Bind(R.id.pay_btn_balance_check)
    ImageView payBtnBalanceCheck;
    @Bind(R.id.balance)
    TailsTextView tvBalance;
    @Bind(R.id.pay_btn_balance)
    RelativeLayout mPayBtnBalance;
    @Bind(R.id.pay_btn_zfb_check)
    ImageView payBtnZfbCheck;
    @Bind(R.id.pay_btn_zfb)
    RelativeLayout mPayBtnZfb;
    @Bind(R.id.pay_btn_wx_check)
    ImageView payBtnWxCheck;
    @Bind(R.id.pay_btn_wx)
    RelativeLayout mPayBtnWx;
    @Bind(R.id.pay_btn_yl_check)
    ImageView payBtnYlCheck;
    @Bind(R.id.pay_btn_yl)
    RelativeLayout mPayBtnYl;
    CheckPayPassword mCheckPayPassword;
    /**
     * Marks that no payment method is chosen; confirmOrder compares selectType against -1
     * directly, so this value must stay -1.
     */
    private static final int NO_ONE = -1;

    private ScanShopInfoResp.DataBean shopInfo;
    private String shopId;
    /**
     * Selected method code: -2 for the balance row, 0 for pay_btn_zfb, 2 for pay_btn_wx, or
     * NO_ONE. The same codes drive the check icons, the validation and the branch taken in pay.
     */
    private int selectType = NO_ONE;
    /**
     * Wallet balance from getBalance; it is 0 when the server value does not parse, and it stays 0
     * until a balance call succeeds.
     */
    private double mBalance;
    /**
     * Payment record from getPayInfo; pay does nothing while it is null.
     */
    private ScanPayInfo scanPayInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_pay;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, getString(R.string.scan_pay));
        shopInfo = (ScanShopInfoResp.DataBean) getIntent().getSerializableExtra("scanShopInfo");
        shopId = getIntent().getStringExtra("shopId");
        // Without shop details nothing else is set up: no amount filter, no password checker, no
        // method rows and no balance request.
        if (shopInfo != null) {
            tvBusinessName.setText(shopInfo.getShopName());
            edScanMoney.setMaxmumFilter(999999.99, 2);
            mCheckPayPassword = new CheckPayPassword(this, 1);
            if (CollectionUtils.hasData(shopInfo.getPayType())) {
                // Each allowed code reveals its row: 2 shows mPayBtnWx and 0 shows mPayBtnZfb.
                // Other codes are skipped, so the balance and pay_btn_yl rows keep whatever
                // visibility the layout gives them.
                for (int i : shopInfo.getPayType()) {
                    setPayType(i);
                }
            }
            getBalance();
        }
    }

    private void setPayType(int type) {
        switch (type) {
            case 2:
                mPayBtnWx.setVisibility(View.VISIBLE);
                break;
            case 0:
                mPayBtnZfb.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.pay_btn_balance, R.id.pay_btn_zfb, R.id.pay_btn_wx, R.id.confirm_pay, R.id.pay_btn_yl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_btn_balance:
                changeSelectPay(-2);   //余额支付
                break;
            case R.id.pay_btn_zfb:
                changeSelectPay(0);   //支付宝支付
                break;
            case R.id.pay_btn_wx:
                changeSelectPay(2);   //微信支付
                break;
            case R.id.confirm_pay:
                confirmOrder();
                break;
            case R.id.pay_btn_yl:
                break;
        }
    }

    private void changeSelectPay(int type) {
        // Tapping the selected row again deselects it. Example: with selectType at 0, a second tap
        // on pay_btn_zfb passes 0, so selectType returns to NO_ONE and all three icons show
        // pay_choose.
        if (type == selectType) {
            selectType = NO_ONE;
        } else {
            selectType = type;
        }
        // The icons are redrawn from selectType after the change, so one check icon or none shows
        // check_price_icon; the pay_btn_yl icon is never changed here.
        payBtnBalanceCheck.setBackgroundResource(selectType == -2 ? R.mipmap.check_price_icon : R.mipmap.pay_choose);
        payBtnZfbCheck.setBackgroundResource(selectType == 0 ? R.mipmap.check_price_icon : R.mipmap.pay_choose);
        payBtnWxCheck.setBackgroundResource(selectType == 2 ? R.mipmap.check_price_icon : R.mipmap.pay_choose);
    }

    private void confirmOrder() {
        // Checks run in order: empty text, then an amount of zero or less, then no method chosen,
        // then a balance too small for a balance payment. Example: 50 entered with selectType -2
        // and mBalance 30 shows scan_pay_balance_less and sends no request.
        if (TextUtils.isEmpty(edScanMoney.getText().toString())) {
            ToastUtil.show(this, R.string.scan_pay_input_none);
        } else {
            Double needPay = StringUtils.toDouble(edScanMoney.getText().toString());
            if (needPay <= 0) {
                ToastUtil.show(this, R.string.scan_pay_min_money);
            } else if (selectType == -1) {
                ToastUtil.show(this, R.string.choose_pay_type);
            } else if (selectType == -2 && mBalance < needPay) {
                ToastUtil.show(this, R.string.scan_pay_balance_less);
            } else {
                getPayInfo();
            }
        }
    }

    private void getBalance() {
        enqueue(createCallService(MineService.class).balance(null), new RetrofitCallbackListener<StringBean>() {
            @Override
            public void onSuccess(Call<StringBean> call, StringBean result) {
                try {
                    // result.getData() is parsed as text; a value that is not a number sets the
                    // balance to 0 instead of failing.
                    mBalance = Double.parseDouble(result.getData());
                } catch (NumberFormatException e) {
                    mBalance = 0;
                }
                // Set only on success; onError leaves the text and visibility as they were.
                tvBalance.setText(User.getPriceStyle(mBalance, ""));
                tvBalance.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    private void getPayInfo() {
        // The dialog is dismissed in both onSuccess and onError.
        ProgressDialogUtils.show(ScanPayActivity.this, "");
        // Sends the raw text of the amount field, not the parsed number.
        String money = edScanMoney.getText().toString();
        enqueue(createCallService(OrderService.class).getPayInfo(money, shopId), new RetrofitCallbackListener<ScanPayInfoResp>() {
            @Override
            public void onSuccess(Call<ScanPayInfoResp> call, ScanPayInfoResp result) {
                ProgressDialogUtils.dismiss();
                scanPayInfo = result.getData();
                // pay reads selectType and edScanMoney at this point, after the request returns,
                // rather than values saved at confirm time.
                pay();
            }

            @Override
            public void onError(String msg) {
                ProgressDialogUtils.dismiss();
            }
        });
    }

    private void pay() {
        if (scanPayInfo != null) {
            // The three branches are separate ifs, but selectType holds a single code, so at most
            // one runs; NO_ONE runs none.
            if (selectType == -2) {
                BalancePayBean balancePayBean = new BalancePayBean();
                balancePayBean.setType(1);
                // Sends the balance loaded by getBalance, with the record's rechargeId as the
                // order id.
                balancePayBean.setBalance(StringUtils.doubleToString(mBalance));
                balancePayBean.setOrderId(scanPayInfo.getRechargeId());
                balancePayBean.setPaySubCode(StringUtils.toString(126));
                payByBalance(balancePayBean, new PayListener() {
                    @Override
                    public void payResult(int status, String msg) {
                        switch (status) {
                            // Status 1004 opens the success screen, and 1002 only shows msg.
                            // Status 1008 shows msg and calls getBalance through the tip's
                            // SuccessListener. Other statuses are ignored.
                            case 1004:
                                paySuccess();
                                break;
                            case 1002:
                                TipAlertDialog.showTip(ScanPayActivity.this, null, msg);
                                break;
                            case 1008:
                                TipAlertDialog.showTip(ScanPayActivity.this, null, msg, new SuccessListener() {
                                    @Override
                                    public void success() {
                                        getBalance();
                                    }
                                });
                                break;
                        }
                    }
                });
            }
            if (selectType == 0) {
                AiliPayBean ailiPayBean = new AiliPayBean();
                ailiPayBean.setId(scanPayInfo.getRechargeId());
                // Uses the record's serialNumber as the code and the typed amount text as the
                // charge.
                ailiPayBean.setCode(scanPayInfo.getSerialNumber());
                ailiPayBean.setType("6");
                ailiPayBean.setMoneyCharge(edScanMoney.getText().toString());
                ailiPayBean.setTitle("支付");
                payByAili(ailiPayBean, new PayListener() {
                    @Override
                    public void payResult(int status, String msg) {
                        switch (status) {
                            case 1004:
                                paySuccess();
                                break;
                        }
                    }
                });
            }
            if (selectType == 2) {
                WeChatPayBean weChatPayBean = new WeChatPayBean();
                weChatPayBean.setOrderId(scanPayInfo.getRechargeId());
                weChatPayBean.setPayType("6");
                payByWeChat(weChatPayBean, new PayListener() {
                    @Override
                    public void payResult(int status, String msg) {
                        // Only 1004 is handled here; any other status leaves the screen as it is.
                        switch (status) {
                            case 1004:
                                paySuccess();
                                break;
                        }
                    }
                });
            }
        }
    }

    private void paySuccess() {
        // Runs on the UI thread whichever thread the PayListener reports on, since it shows a
        // toast, starts an activity and finishes this one.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showShort(TownApplicationLike.getInstance(), "付款成功");
                Intent intent = new Intent(ScanPayActivity.this, PaySuccessActivity.class);
                intent.putExtra("type", 3);
                // The amount is read again from the field and passed as a double under payMoney,
                // along with type 3.
                intent.putExtra("payMoney", StringUtils.toDouble(edScanMoney.getText().toString()));
                startActivity(intent);
                finish();
            }
        });
    }
}
