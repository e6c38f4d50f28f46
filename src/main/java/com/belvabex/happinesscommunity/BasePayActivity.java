/*
 * Adds payments to a screen: balance and Alipay pass their listener straight to UamaPayUtils, and
 * WeChat keeps its listener here. The WeChat result comes back later as a broadcast. The
 * registered receiver maps its three outcomes (success, failure, cancel) to a UamaPayCode and a
 * message for that listener. init registers the receiver once. onDestroy unregisters it before the
 * base class cancels requests and hides the dialog.
 */
package com.belvabex.happinesscommunity;

import android.content.IntentFilter;

import com.belvabex.happinesscommunity.constant.UamaPayCode;
import com.belvabex.happinesscommunity.entity.pay.AiliPayBean;
import com.belvabex.happinesscommunity.entity.pay.BalancePayBean;
import com.belvabex.happinesscommunity.entity.pay.WeChatPayBean;
import com.belvabex.happinesscommunity.listen.PayListener;
import com.belvabex.happinesscommunity.utils.UamaPayUtils;
import com.belvabex.happinesscommunity.wxapi.WXResultBroadcast;

/**
 * Base of the screens that pay: balance, Alipay and WeChat through UamaPayUtils. The WeChat result
 * arrives as a WXResultBroadcast and is handed to the listener of the last payByWeChat.
 */
public abstract class BasePayActivity extends BaseActivity {

    private WXResultBroadcast wxResultBroadcast;
    private PayListener weChatPayListener;

    @Override
    protected void init() {
        // A subclass that overrides init must call super.init, or the receiver is first registered
        // in payByWeChat.
        bindWXResultBroadcast();
    }

    public void payByBalance(BalancePayBean balancePayBean, PayListener payListener) {
        UamaPayUtils.payByBalance(this, balancePayBean, payListener);
    }

    public void payByAili(AiliPayBean ailiPayBean, PayListener payListener) {
        UamaPayUtils.payByAili(this, ailiPayBean, payListener);
    }

    public void payByWeChat(WeChatPayBean weChatPayBean, PayListener payListener) {
        // Stored before the payment starts, since its result arrives by broadcast. A second call
        // replaces the first listener, so only the latest payment is reported.
        weChatPayListener = payListener;
        // Covers subclasses that skipped super.init; if init already registered the receiver, this
        // returns at once.
        bindWXResultBroadcast();
        UamaPayUtils.payByWeChat(this, weChatPayBean);
    }

    /**
     * Registers for the WeChat pay result; once per screen, until it is destroyed.
     */
    protected void bindWXResultBroadcast() {
        // Stops a second registration, which would deliver each result twice.
        if (wxResultBroadcast != null) {
            return;
        }
        wxResultBroadcast = new WXResultBroadcast();
        wxResultBroadcast.setWxResultListener(new WXResultBroadcast.WXResultListener() {
            @Override
            public void onSucceed() {
                weChatResult(UamaPayCode.PAY_SUCCESS, "支付成功");
            }

            @Override
            public void onFail() {
                weChatResult(UamaPayCode.PAY_ERROR, "支付失败");
            }

            @Override
            public void cancel() {
                weChatResult(UamaPayCode.PAY_CANCEL, "支付取消");
            }
        });
        registerReceiver(wxResultBroadcast, new IntentFilter(WXResultBroadcast.WXRESULT_ACTION));
    }

    private void weChatResult(int code, String msg) {
        // A result that arrives before any payByWeChat has set a listener is dropped.
        if (weChatPayListener != null) {
            weChatPayListener.payResult(code, msg);
        }
    }

    @Override
    protected void onDestroy() {
        if (wxResultBroadcast != null) {
            // Must come before super.onDestroy. Clearing the field keeps a repeated call from
            // unregistering twice.
            unregisterReceiver(wxResultBroadcast);
            wxResultBroadcast = null;
        }
        super.onDestroy();
    }
}
