/*
 * Receives a broadcast carrying an integer "result" extra, shows a payment success or failure
 * toast, and forwards the outcome to an optional listener. Code 0 counts as success, -2 as cancel
 * with no toast, and any other value as failure. With no listener set, only the toasts appear.
 */
package com.belvabex.happinesscommunity.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belvabex.happinesscommunity.utils.ToastUtil;

public class WXResultBroadcast extends BroadcastReceiver {

    public static final String WXRESULT_ACTION = "WXRESULT_ACTION";

    /**
     * Set by the owner through the setter before a broadcast arrives, since a null listener is
     * skipped in every branch.
     */
    WXResultListener wxResultListener;


    public WXResultListener getWxResultListener() {
        return wxResultListener;
    }

    public void setWxResultListener(WXResultListener wxResultListener) {
        this.wxResultListener = wxResultListener;
    }


    @Override
    public void onReceive(Context c, Intent i) {
        //判断广播是否为空
        if (i != null) {
            // A missing extra defaults to 1, which falls into the failure branch.
            int errorCode = i.getIntExtra("result", 1);
            switch (errorCode) {
                case 0:
                    ToastUtil.show(c, "支付成功");
                    if (wxResultListener != null) {
                        wxResultListener.onSucceed();
                    }
                    break;
                case -2:
                    if (wxResultListener != null) {
                        wxResultListener.cancel();
                    }
                    break;

                default:
                    ToastUtil.show(c, "支付失败");
                    if (wxResultListener != null) {
                        wxResultListener.onFail();
                    }
                    break;
            }
        }
    }

    public interface WXResultListener {
        void onSucceed();

        void onFail();

        void cancel();
    }
}
