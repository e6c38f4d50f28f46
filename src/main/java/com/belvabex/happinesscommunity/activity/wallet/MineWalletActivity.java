/*
 * Runs a wallet recharge screen: it shows the balance, lets the user type an amount, hints the
 * matching red-packet bonus and pays through WeChat or the payByAili path. init picks the title
 * from the from extra and attaches the amount watcher. It also builds a three-column offer grid
 * and requests the offer list and payment methods. onResume refreshes the balance. Submitting
 * opens a payment menu, thirdPay creates a server order and hands it to the chosen payer, and a
 * result of 1004 triggers loadRedPacketDialog. Callbacks share list, rechargeActivityId,
 * listPayWay and rechargeId.
 */
package com.belvabex.happinesscommunity.activity.wallet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hangzhou.jin.customview.SuperText;
import com.hangzhou.jin.customview.TailsTextView;
import com.hangzhou.jin.customview.TitleView;
import com.belvabex.happinesscommunity.BasePayActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.common.SimpleHtmlActivity;
import com.belvabex.happinesscommunity.adapter.MineWalletAdapter;
import com.belvabex.happinesscommunity.entity.PayWayBean;
import com.belvabex.happinesscommunity.entity.RechargeFeedbackBean;
import com.belvabex.happinesscommunity.entity.RechargeRedPacket;
import com.belvabex.happinesscommunity.entity.RechargeRedPacketsInfo;
import com.belvabex.happinesscommunity.entity.RechargeThirdPayResultBean;
import com.belvabex.happinesscommunity.entity.StringBean;
import com.belvabex.happinesscommunity.entity.User;
import com.belvabex.happinesscommunity.entity.pay.AiliPayBean;
import com.belvabex.happinesscommunity.entity.pay.WeChatPayBean;
import com.belvabex.happinesscommunity.listen.CheckPayPassword;
import com.belvabex.happinesscommunity.listen.PayListener;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.MineService;
import com.belvabex.happinesscommunity.utils.MessageDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MineWalletActivity extends BasePayActivity implements PayConstants {

    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.input_money)
    EditText mInputMoney;
    @Bind(R.id.red_packet_hint)
    TailsTextView mRedPacketHint;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.submit)
    TextView mSubmit;
    @Bind(R.id.balance)
    TextView balanceView;
    @Bind(R.id.mask)
    RelativeLayout successMask;
    @Bind(R.id.ok)
    SuperText successOK;

    /**
     * Read from the from extra. 0, also the default when the extra is absent, gives the
     * mine_wallet title; any other value uses the fixed alternate title.
     */
    private int from;
    private MineWalletAdapter mAdapter;
    /**
     * Recharge offers returned by rechargeActivity. The amount watcher scans them to choose a
     * hint, and dialog resets the grid from them. The list starts empty, and a successful request
     * replaces it, possibly with null.
     */
    private List<RechargeRedPacket> list;
    /**
     * Payment method ids shown in the bottom menu. The list stays empty until types() succeeds,
     * and if the server returns null, dialog shows no menu.
     */
    private List<Integer> listPayWay;
    /**
     * Set by the amount watcher: true only while the field is non-empty and parses to a non-zero
     * number. onClick ignores submit otherwise.
     */
    boolean couldClick = false;
    /**
     * Sent with every recharge request, and stays empty until rechargeActivity succeeds.
     */
    private String rechargeActivityId = "";
    private String rechargeId;//后台给与 的订单号
    /**
     * Last balance parsed from the server; a non-numeric value is stored as 0.
     */
    private double balance;


    @Override
    protected int getLayoutId() {
        return R.layout.mine_wallet;
    }


    @Override
    protected void init() {
        from = getIntent().getIntExtra("from", 0);
        setTitleVisibility(false);
        initInputMoneyBtn();
        initRecyclerView();
        if (from == 0) titleView.setTitle(getString(R.string.mine_wallet));
        else titleView.setTitle("企业账户");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting in onResume rather than init reloads the balance each time the screen comes
        // back to the front, including after a payment flow returns here.
        requestBalance();
    }

    private void requestBalance() {
        enqueue(createCallService(MineService.class).balance(null), new RetrofitCallbackListener<StringBean>() {
            @Override
            public void onSuccess(Call<StringBean> call, StringBean result) {
                try {
                    // Expects a decimal string, so "12.5" gives 12.5 and anything that fails to
                    // parse is shown as zero. If the request fails, onError leaves the old text in
                    // place.
                    balance = Double.parseDouble(result.getData());
                } catch (NumberFormatException e) {
                    balance = 0;
                }
                balanceView.setText(User.getPriceString(balance));
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    private void initRecyclerView() {
        //recyclerView
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.margin_size_small7);
        // Three columns with vertical scrolling turned off, so the grid does not scroll on its own
        // inside the page.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.addItemDecoration(new MineWalletSpaceItemDecoration(spacingInPixels));
        // Starts with no data; setNewData fills it when the offer request returns.
        mAdapter = new MineWalletAdapter(null);
        recyclerView.setAdapter(mAdapter);

        //初始化红包列表
        list = new ArrayList<>();
        initRedPacketList();

        //初始化支付方式
        listPayWay = new ArrayList<>();
        initPayWay();

        // 注册微信支付结果广播
        bindWXResultBroadcast();
    }

    //初始化红包列表
    private void initRedPacketList() {
        MineService service = createCallService(MineService.class);
        enqueue(service.rechargeActivity(), new RetrofitCallbackListener<RechargeFeedbackBean>() {
            @Override
            public void onSuccess(Call<RechargeFeedbackBean> call, RechargeFeedbackBean result) {
                // Keeps the activity id for later recharge calls. An empty offer list hides the
                // grid, and a null list leaves the grid and adapter as they were.
                rechargeActivityId = result.getData().getRechargeActivityId();
                list = result.getData().getRechargeRedpacketList();
                if (list != null) {
                    recyclerView.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
                    mAdapter.setNewData(list);
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    //初始化支付方式
    private void initPayWay() {
        MineService service = createCallService(MineService.class);
        Call<PayWayBean> call = service.types();
        enqueue(call, new RetrofitCallbackListener<PayWayBean>() {
            @Override
            public void onSuccess(Call<PayWayBean> call, PayWayBean result) {
                // May replace the list with null, in which case dialog later skips the menu.
                listPayWay = result.getData();
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    @OnClick({R.id.submit, R.id.xie_yi})
    public void onClick(View view) {
        // Shared click handler for submit and xie_yi, wired up by the view binder.
        switch (view.getId()) {
            case R.id.submit:  //充值提交
                // Submit does nothing until the amount watcher has set couldClick, meaning the
                // field holds a non-zero number.
                if (couldClick) {
                    // 弹出对话框选择支付方式
                    String in = mInputMoney.getText().toString();
                    dialog(in);
                }
                break;
            case R.id.xie_yi:
                Bundle b = new Bundle();
                b.putString("url", "http://app.service.example/app//webApp/H5/test.html");
                b.putString("title", "安全协议");
                // Opens SimpleHtmlActivity with the fixed url and title in the bundle.
                qBackToActivity(SimpleHtmlActivity.class, b);
                break;
            default:
                break;
        }


    }

    /**
     * An empty amount does nothing. If no pay password is set, no payment starts and the grid is
     * reset from list. Otherwise the payment menu opens, picking an entry passes its index to
     * thirdPay, and dismissing the menu also resets the grid.
     */
    public void dialog(final String in) {
        // Hides the keyboard before the bottom menu appears so it is not left open over it.
        closeKeyboard();
        if (!TextUtils.isEmpty(in)) {
            if (checkHasSetPassword()) {
                if (listPayWay != null) {
                    // index is the position picked in the menu built from listPayWay; thirdPay
                    // compares it with ZFB (0) and WX (2) from PayConstants.
                    Dialog dialog = MessageDialog.showPaymentBottomMenu(mContext, listPayWay, new MessageDialog.MenuDialogOnItemClickListener() {
                        @Override
                        public void onItemClick(final int index) {
                            thirdPay(in, index);
                        }
                    });
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (list != null) {
                                mAdapter.setNewData(list);
                            }
                        }
                    });
                }
            } else {
                if (list != null) mAdapter.setNewData(list);
            }
        }
    }

    /**
     * 检测是否设置过了支付密码
     */
    private boolean checkHasSetPassword() {
        return new CheckPayPassword(this, 2).checkHasSetPassword();
    }

    /**
     * Creates the order before paying. The typed amount and rechargeActivityId go to recharge(),
     * and the returned rechargeId is stored in the field so loadRedPacketDialog can query by it
     * later. Any index other than WX or ZFB creates the order but starts no payment.
     */
    private void thirdPay(final String in, final int index) {
        MineService service = createCallService(MineService.class);
        enqueue(service.recharge(in, rechargeActivityId), new RetrofitCallbackListener<RechargeThirdPayResultBean>() {
            @Override
            public void onSuccess(Call<RechargeThirdPayResultBean> call, RechargeThirdPayResultBean result) {
                rechargeId = result.getData().getRechargeId();
                switch (index) {
                    case WX:
                        WeChatPayBean weChatPayBean = new WeChatPayBean();
                        weChatPayBean.setOrderId(rechargeId);
                        // Both payment beans carry type "2", the same value as
                        // PayConstants.RECHARGE.
                        weChatPayBean.setPayType("2");
                        payByWeChat(weChatPayBean, new PayListener() {
                            @Override
                            public void payResult(int result, String errMsg) {
                                switch (result) {
                                    // Only result 1004 leads to the red-packet lookup, and every
                                    // other result is ignored. runOnUiThread makes the follow-up,
                                    // which ends up changing views, run on the main thread
                                    // whichever thread delivered the result.
                                    case 1004:
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                loadRedPacketDialog();
                                            }
                                        });
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                        break;
                    case ZFB:
                        AiliPayBean ailiPayBean = new AiliPayBean();
                        ailiPayBean.setId(rechargeId);
                        // This path also sends the server's serial number and the amount string
                        // exactly as typed, for example "50".
                        ailiPayBean.setCode(result.getData().getSerialNumber());
                        ailiPayBean.setType("2");
                        ailiPayBean.setMoneyCharge(in);
                        ailiPayBean.setTitle("充值");
                        payByAili(ailiPayBean, new PayListener() {
                            @Override
                            public void payResult(int result, String errMsg) {
                                switch (result) {
                                    // Handled the same way as in the WX branch.
                                    case 1004:
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                loadRedPacketDialog();
                                            }
                                        });
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }


    /**
     * 获取充值红包列表，显示到dialog
     */
    private void loadRedPacketDialog() {
        // Asks for the red packets tied to the last rechargeId. An empty result shows the
        // full-screen success mask, and a non-empty one shows the packets in a dialog instead.
        MineService service = createCallService(MineService.class);
        Call<RechargeRedPacketsInfo> call = service.redPacketByRechargeId(rechargeId);
        enqueue(call, new RetrofitCallbackListener<RechargeRedPacketsInfo>() {
            @Override
            public void onSuccess(Call<RechargeRedPacketsInfo> call, RechargeRedPacketsInfo result) {
                if (result.getData().size() == 0) {
                    // The empty listener makes the mask consume taps, so views underneath cannot
                    // be clicked while it is visible; only successOK hides it again.
                    successMask.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    successMask.setVisibility(View.VISIBLE);
                    successOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            successMask.setVisibility(View.GONE);
                        }
                    });
                } else MessageDialog.showRedPackageList(mContext, result.getData(), null);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    @Override
    protected void doBackThing() {
        super.doBackThing();
    }

    /**
     * 初始化充值金额的输入框，设置事件监听和可点击按钮
     */
    private void initInputMoneyBtn() {
        // Both backgrounds are loaded once and reused on every text change.
        final Drawable mainBackground = ContextCompat.getDrawable(mContext, R.drawable.bottom_btn_2dp_main);
        final Drawable greyBackground = ContextCompat.getDrawable(mContext, R.drawable.bottom_btn_2dp_grey);
        mInputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Four cases are handled. Empty text hides the hint and greys submit, and a lone
                // "0" is erased. Text that parses to zero or fails to parse greys submit. Any
                // other number enables submit and updates the hint.
                if (s.length() > 0) {
                    // Blocks a lone leading zero. setText("") re-enters onTextChanged with empty
                    // text, so the else branch then greys the button.
                    if (s.length() == 1 && TextUtils.equals(s.toString(), "0")) {
                        mInputMoney.setText("");
                        return;
                    }
                    // Always true at this point because the length is positive; the parse check
                    // below can still turn it off.
                    couldClick = s.length() > 0;
                    mSubmit.setBackground(couldClick ? mainBackground : greyBackground);
                    mSubmit.setTextColor(couldClick ? ContextCompat.getColor(mContext, R.color.font_main) : ContextCompat.getColor(mContext, R.color.white));
                    double input = 0;
                    try {
                        input = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        input = 0;
                    }
                    // Text such as "." fails to parse and "0.0" parses to zero, so submit is
                    // greyed even though the field is not empty.
                    if (input == 0) {
                        couldClick = false;
                        mSubmit.setBackground(greyBackground);
                        mSubmit.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    } else {
                        if (list != null && list.size() > 0) {
                            // Picks the offer with the largest rechargeMoney that does not exceed
                            // the input, by finding the smallest non-negative difference; on a tie
                            // the earlier offer wins. For example, offers of 50 and 100 with input
                            // 80 give differences 30 and -20, so the 50 offer's red-packet amount
                            // is shown. min stays at Integer.MAX_VALUE when no offer fits.
                            double min = Integer.MAX_VALUE;
                            int index = 0;
                            RechargeRedPacket rrp;
                            double redPacketValue;
                            double value;
                            for (int i = 0; i < list.size(); i++) {
                                rrp = list.get(i);
                                redPacketValue = Double.parseDouble(rrp.getRechargeMoney());
                                value = input - redPacketValue;
                                if (value >= 0 && value < min) {
                                    min = value;
                                    index = i;
                                }
                            }
                            // Uses INVISIBLE rather than GONE, so the hint keeps its space in the
                            // layout.
                            mRedPacketHint.setVisibility(min != Integer.MAX_VALUE ? View.VISIBLE : View.INVISIBLE);
                            if (min != Integer.MAX_VALUE) {
                                mRedPacketHint.setText(list.get(index).getRedPacketMoney());
                            }
                        }
                    }
                } else {
                    // Runs for empty text. Since the length is 0, couldClick becomes false and
                    // submit turns grey.
                    mRedPacketHint.setVisibility(View.INVISIBLE);
                    couldClick = s.length() > 0;
                    mSubmit.setBackground(couldClick ? mainBackground : greyBackground);
                    mSubmit.setTextColor(couldClick ? ContextCompat.getColor(mContext, R.color.font_main) : ContextCompat.getColor(mContext, R.color.white));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

}
