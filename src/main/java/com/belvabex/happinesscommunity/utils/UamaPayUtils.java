/*
 * Runs three payment flows from an activity: wallet-balance payment behind a pay-password prompt,
 * Alipay through the Alipay SDK, and WeChat Pay through the WeChat open SDK. Each public entry
 * point does nothing unless the activity is a BaseActivity, whose createCallService and enqueue
 * issue the Retrofit requests. A shared progress dialog is shown before each request and dismissed
 * by the callbacks, and results reach the caller as integer codes through PayListener.payResult,
 * except for WeChat, which reports nothing here. The Alipay flow writes the fetched keys and
 * accounts into static Constants fields before signing, and the balance flow can loop back through
 * the password prompt after a wrong password.
 */
package com.belvabex.happinesscommunity.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.TownApplicationLike;
import com.belvabex.happinesscommunity.activity.wallet.SetPayPasswordActivity;
import com.belvabex.happinesscommunity.constant.Constants;
import com.belvabex.happinesscommunity.entity.MoneyPayResultInfo;
import com.belvabex.happinesscommunity.entity.WXEntity;
import com.belvabex.happinesscommunity.entity.pay.AiliPayBean;
import com.belvabex.happinesscommunity.entity.pay.BalancePayBean;
import com.belvabex.happinesscommunity.entity.pay.WeChatPayBean;
import com.belvabex.happinesscommunity.entity.resp.AliInfoResp;
import com.belvabex.happinesscommunity.listen.PayListener;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.RetrofitUnSuccessCallbackListener;
import com.belvabex.happinesscommunity.net.services.LifeService;
import com.belvabex.happinesscommunity.net.services.MineService;
import com.belvabex.happinesscommunity.net.services.ServiceService;
import com.belvabex.happinesscommunity.utils.alipay.PayUtils;
import com.belvabex.happinesscommunity.utils.alipay.Result;
import com.belvabex.happinesscommunity.widget.PromptBuilderDialog;
import com.belvabex.happinesscommunity.wxapi.MD5;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import retrofit2.Call;

/**
 * App 支付
 */

public class UamaPayUtils {

    /**
     * The wrong-password count at which passwordWrong stops offering a retry. When the
     * server-reported count equals it, the buttons read 找回密码/取消, and choosing type 0 no longer
     * reopens the prompt.
     */
    private static final int BALANCE_WRONG_COUNT = 5;

    /**
     * Type 1 needs a stored pay password (per SePref). It opens the prompt with a forgot-password
     * link, or asks the user to set a password first. Type 2 opens the prompt without the link and
     * without checking SePref. Any other type, like a context that is not a BaseActivity, returns
     * without calling the listener.
     */
    public static void payByBalance(Activity context, BalancePayBean balancePayBean, final PayListener payListener){
        if(!(context instanceof BaseActivity)){
            return;
        }
        switch (balancePayBean.getType()){
            case 1:
                if(SePref.isSetPayPwd()){
                    showPasswordDialog(context, balancePayBean, true, payListener);
                }else{
                    showSetPasswordDialog(context);
                }
                break;
            case 2:
                showPasswordDialog(context, balancePayBean, false, payListener);
                break;
            default:

                break;
        }
    }

    /**
     * The password arrives already MD5-hashed from showPasswordDialog, and the server outcome is
     * turned into a listener code by the callbacks below.
     */
    private static void balancePayRequest(final Activity context, final BalancePayBean balancePayBean, String password,
                                          final PayListener payListener){
        // Shown before the request, and each of the three callbacks below dismisses it first.
        ProgressDialogUtils.show(context,"正在支付...");
        if(context instanceof BaseActivity) {
            MineService service = ((BaseActivity) context).createCallService(MineService.class);
            ((BaseActivity) context).enqueue(service.payByBalance(balancePayBean.getUserId(), balancePayBean.getBalance(), balancePayBean.getOrderId(), password, balancePayBean.getPaySubCode()), new RetrofitUnSuccessCallbackListener<MoneyPayResultInfo>() {
                @Override
                public void unSuccess(String status, String msg) {
                    ProgressDialogUtils.dismiss();
                    // Only status "106" is passed through, as 1002 with the server message and no
                    // toast. Any other unsuccessful status becomes 1005 plus a 支付失败 toast via
                    // onError.
                    if(status.equals("106")){
                        payListener.payResult(1002, msg);
                    }else{
                        onError(msg);
                    }
                }

                @Override
                public void onSuccess(Call<MoneyPayResultInfo> call, MoneyPayResultInfo result) {
                    ProgressDialogUtils.dismiss();
                    // A missing body or data block is handled like a network error, giving 1005.
                    if (result == null || result.getData() == null) {
                        onError("支付失败");
                        return;
                    }
                    // payStatus 4 gives 1004 with the server message. 1 shows the wrong-password
                    // dialog and then reports 1006. 2 reports 1008 with a fixed retry message.
                    // Anything else goes through onError as 1005.
                    switch (result.getData().getPayStatus()) {
                        case 4:
                            payListener.payResult(1004, result.getMsg());
                            break;
                        case 1:
                            // The dialog is shown before the listener hears 1006, and its buttons
                            // can start a new attempt through showPasswordDialog, so one
                            // payByBalance call can deliver several results.
                            passwordWrong(context, balancePayBean, result, payListener);
                            payListener.payResult(1006, result.getData().getPasswordWrongMsg());
                            break;
                        case 2:
                            payListener.payResult(1008, "订单支付失败，您的账户可能存在多人操作，导致余额变动，请重新支付。");
                            break;
                        default:
                            onError(result.getMsg());
                            break;
                    }
                }

                @Override
                public void onError(String msg) {
                    ProgressDialogUtils.dismiss();
                    payListener.payResult(1005, msg);
                    showTip(context,"支付失败");
                }
            });
        }
    }


    private static void showPasswordDialog(final Activity activity, final BalancePayBean balancePayBean, boolean showForgetPwd, final PayListener payListener){
        MessageDialog.showPasswordDialog(activity, new MessageDialog.DialogPasswordCompletedListener() {
            @Override
            public void confirm(String content) {
                // Only the MD5 digest of the entered text is sent, so the server compares against
                // a hashed password.
                balancePayRequest(activity, balancePayBean, MD5Utils.md5(content), payListener);
            }

            @Override
            public void forgetPwd() {
                goSetPassword(activity);
            }
        }, showForgetPwd);
    }

    private static void showSetPasswordDialog(final Activity activity){
        new MaterialDialog.Builder(activity)
                .content("您尚未设置支付密码，请先去设置")
                .positiveText("去设置")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        goSetPassword(activity);
                    }
                })
                .negativeText("取消")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Opens the set-password screen with an empty extras bundle.
     */
    private static void goSetPassword(Activity activity){
        Intent intent = new Intent(activity, SetPayPasswordActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * For type 2, only a one-button prompt with the server's message appears, with no retry.
     * Otherwise the two-button dialog depends on the wrong count. Away from the limit, type 0
     * reopens the prompt and type 1 opens the set-password screen. At exactly BALANCE_WRONG_COUNT,
     * type 0 does nothing and type 1 still opens that screen.
     */
    private static void passwordWrong(final Activity activity, final BalancePayBean balancePayBean, final MoneyPayResultInfo info, final PayListener payListener){
        if(balancePayBean.getType() == 2){
            new PromptBuilderDialog(activity)
                    .setContent(info.getData().getPasswordWrongMsg())
                    .setPositive(R.string.i_know)
                    .show();
        }else {
            String superText, cancelText;
            if(info.getData().getPasswordWrongCount() == BALANCE_WRONG_COUNT){
                superText = "找回密码";
                cancelText = "取消";
            }else{
                superText = "忘记密码";
                cancelText = "重新输入";
            }
            MessageDialog.showDoubleConfirmDialog(activity, "", info.getData().getPasswordWrongMsg(), superText, cancelText, new MessageDialog.DialogDoubleConfirmClickListener() {
                @Override
                public void confirm(int type) {
                    if (type == 0) {
                        if(info.getData().getPasswordWrongCount() != BALANCE_WRONG_COUNT){
                            showPasswordDialog(activity, balancePayBean, true, payListener);
                        }
                    } else if (type == 1) {
                        goSetPassword(activity);
                    }
                }
            });
        }
    }


    /**
     * Fetches the Alipay configuration for the order from LifeService, passing id, type and the
     * fixed "V33" argument, then signs the order and launches the payment in goAliPay.
     */
    public static void payByAili(final Activity activity, final AiliPayBean ailiPayBean, final PayListener payListener){
        if(activity instanceof BaseActivity){
            ProgressDialogUtils.show(activity,"正在支付...");
            LifeService service = ((BaseActivity) activity).createCallService(LifeService.class);
            ((BaseActivity) activity).enqueue(service.getAlipayInfo(ailiPayBean.getId(),
                    ailiPayBean.getType(), "V33"), new RetrofitCallbackListener<AliInfoResp>() {
                @Override
                public void onSuccess(Call<AliInfoResp> call, AliInfoResp result) {
                    AliInfoResp.DataBean infoBean = result.getData();
                    try{
                        // The private key, seller, partner and notify URL arrive encrypted and are
                        // decrypted with AESOperator, while the public key is stored as received.
                        // These are static fields, so they stay set for later payments until
                        // overwritten.
                        Constants.RSA_PRIVATE = AESOperator.getInstance().decrypt(infoBean.getRsaPrivate());
                        Constants.RSA_PUBLIC = infoBean.getRsaPuclic();
                        Constants.SELLER = AESOperator.getInstance().decrypt(infoBean.getSellerAccount());
                        Constants.PARTNER = AESOperator.getInstance().decrypt(infoBean.getPartnerId());
                        Constants.NOTIFY_URL = AESOperator.getInstance().decrypt(infoBean.getNotifyUrl());
                        goAliPay(activity, ailiPayBean.getMoneyCharge(), ailiPayBean.getCode(), ailiPayBean.getTitle(), payListener);
                    }catch (Exception e){
                        showTip(activity,"支付失败");
                        ProgressDialogUtils.dismiss();
                    }
                }

                @Override
                public void onError(String msg) {
                    // A network error likewise leaves the listener uncalled.
                    showTip(activity,"支付失败");
                    ProgressDialogUtils.dismiss();
                }
            });
        }
    }

    /**
     * Builds the signed order string and runs PayTask on a new thread, because pay blocks until
     * the Alipay flow finishes.
     */
    private static void goAliPay(final Activity activity, final String chargeMoney, final String serialNumber, final String title, final PayListener payListener){
        String info = null;
        try{
            String orderInfo = PayUtils.getOrderInfo(title, title, chargeMoney, serialNumber);
            String sign = URLEncoder.encode(PayUtils.sign(orderInfo), "UTF-8");
            // Example: orderInfo "a=1" and a signature "x+y" give a=1&sign="x%2By"& followed by
            // the sign-type parameter, because URL encoding turns the plus into %2B.
            info = orderInfo + "&sign=" + "\"" + sign + "\"&" + PayUtils.getSignType();
        }catch (UnsupportedEncodingException e){
            ProgressDialogUtils.dismiss();
        }
        final String orderInfo = info;
        // info is null only when UTF-8 encoding threw above. In that case the method just closes
        // the dialog and reports nothing.
        if(orderInfo == null){
            ProgressDialogUtils.dismiss();
        }else{
            Thread payThread = new Thread() {
                @Override
                public void run() {
                    PayTask aliPay = new PayTask(activity);
                    String result = aliPay.pay(orderInfo, true);
                    // Result parses the returned string, and only its resultStatus is read below.
                    Result resultObj = new Result(result);
                    resultObj.parseResult();
                    // Mapping: "9000" gives 1004 支付成功, "8000" gives 1003, "6001" gives 1001 支付取消,
                    // and anything else, including a null status, gives 1002. All but 9000 also
                    // show a toast. payResult runs on this worker thread, not the UI thread.
                    if(TextUtils.equals(resultObj.resultStatus,"9000")){
                        ProgressDialogUtils.dismiss();
                        payListener.payResult(1004, "支付成功");
                    }else if(TextUtils.equals(resultObj.resultStatus,"8000")){
                        ProgressDialogUtils.dismiss();
                        payListener.payResult(1003, "支付失败");
                        showTip(activity,"支付失败");
                    }else if(TextUtils.equals(resultObj.resultStatus,"6001")){
                        ProgressDialogUtils.dismiss();
                        payListener.payResult(1001, "支付取消");
                        showTip(activity,"支付取消");
                    }else{
                        ProgressDialogUtils.dismiss();
                        payListener.payResult(1002, "支付失败");
                        showTip(activity,"支付失败");
                    }
                }
            };
            payThread.start();
            // Runs right after start, so the dialog closes while the Alipay screen is open, not
            // when the thread ends.
            ProgressDialogUtils.dismiss();
        }
    }

    /**
     * Requests WeChat prepay data for the order from ServiceService and, if it is complete, sends
     * a signed PayReq through the WeChat SDK. The method takes no listener, so it never reports
     * the payment result.
     */
    public static void payByWeChat(final Activity activity, final WeChatPayBean weChatPayBean){
        if(activity instanceof BaseActivity){
            ProgressDialogUtils.show(activity,"正在支付...");
            ServiceService service = ((BaseActivity) activity).createCallService(ServiceService.class);
            ((BaseActivity) activity).enqueue(service.getServiceWxPayId(weChatPayBean.getOrderId(), weChatPayBean.getPayType()), new RetrofitCallbackListener<WXEntity>() {
                @Override
                public void onSuccess(Call<WXEntity> call, WXEntity wxentity) {
                    try {
                        if (wxentity != null) {
                            // Proceeds only for status "0" with a non-empty merchant id and prepay
                            // id. Missing ids show a 支付失败 toast, another status shows the server's
                            // msg, and a null entity, an exception or a network error just close
                            // the dialog silently.
                            if ("0".equals(wxentity.getStatus())) {
                                WXEntity.WXResult data = wxentity.getData();
                                if (data != null && !TextUtils.isEmpty(data.getMch_id())
                                        && !TextUtils.isEmpty(data.getPrepay_id())) {
                                    IWXAPI msgapi = WXAPIFactory.createWXAPI(TownApplicationLike.getInstance(),
                                            null);
                                    msgapi.registerApp("YOUR_WECHAT_APP_ID");
                                    PayReq request = new PayReq();
                                    request.appId = "YOUR_WECHAT_APP_ID";
                                    request.partnerId = data.getMch_id();
                                    request.prepayId = data.getPrepay_id();
                                    request.packageValue = "Sign=WXPay";
                                    request.nonceStr = genNonceStr();
                                    request.timeStamp = String.valueOf(genTimeStamp());
                                    // The signed fields are added in ascending name order, and
                                    // genAppSign joins them in list order, so the order here fixes
                                    // the signed string.
                                    List<NameValuePair> signparams = new LinkedList<NameValuePair>();
                                    signparams.add(new BasicNameValuePair("appid", request.appId));
                                    signparams.add(new BasicNameValuePair("noncestr", request.nonceStr));
                                    signparams.add(new BasicNameValuePair("package", request.packageValue));
                                    signparams.add(new BasicNameValuePair("partnerid", request.partnerId));
                                    signparams.add(new BasicNameValuePair("prepayid", request.prepayId));
                                    signparams.add(new BasicNameValuePair("timestamp", request.timeStamp));
                                    // The sign is computed only after all six fields are set,
                                    // because it covers their final values.
                                    request.sign = genAppSign(signparams);
                                    msgapi.sendReq(request);
                                    ProgressDialogUtils.dismiss();
                                } else {
                                    ProgressDialogUtils.dismiss();
                                    showTip(activity,"支付失败");
                                }
                            } else {
                                ProgressDialogUtils.dismiss();
                                showTip(activity,wxentity.getMsg());
                            }
                        } else {
                            ProgressDialogUtils.dismiss();
                        }
                    } catch (Exception e) {
                        ProgressDialogUtils.dismiss();
                    }
                }

                @Override
                public void onError(String msg) {
                    ProgressDialogUtils.dismiss();
                }
            });
        }
    }


    /**
     * Returns the MD5 digest of a random integer from 0 to 9999. For example, a draw of 42 hashes
     * the bytes of "42", so only 10000 distinct nonces can occur.
     */
    private static String genNonceStr() {
        Random random = new Random();
        return MD5.getMessageDigest(String.valueOf(random.nextInt(10000))
                .getBytes());
    }

    /**
     * Unix time in whole seconds, truncated by integer division: 12345678 ms gives 12345.
     */
    private static long genTimeStamp() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Appends name=value& for each pair in list order, then key= and the API key, and upper-cases
     * the MD5 digest. For example, pairs a=1 and b=2 give "a=1&b=2&key=" followed by the key. A
     * NullPointerException from the digest yields an empty sign instead of failing.
     */
    private static String genAppSign(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i).getName());
            sb.append('=');
            sb.append(params.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=");
        sb.append("YOUR_WECHAT_API_KEY");
        String appSign;
        try {
            appSign = MD5.getMessageDigest(sb.toString().getBytes())
                    .toUpperCase();
        } catch (NullPointerException e) {
            appSign = "";
        }
        return appSign;
    }

    /**
     * Posts the toast to the UI thread, so the Alipay worker thread can call this safely. The
     * toast uses the application instance as its context.
     */
    private static void showTip(final Activity activity, final String msg){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showShort(TownApplicationLike.getInstance(),msg);
            }
        });
    }
}
