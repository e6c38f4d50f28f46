/*
 * Retrofit callback base that maps HTTP results and the body's status field onto three hooks:
 * onSuccess, onFail and unSuccessStatus. Status "0" means success. Status "102" passes the message
 * to onFail and then shows the token-missing dialog. Any other status shows a toast, calls onFail,
 * then calls unSuccessStatus. HTTP errors and missing bodies are sent into onFailure, which
 * reports a generic network-failure string unless the call was cancelled.
 */
package com.belvabex.happinesscommunity.net;

import android.content.Context;
import android.util.Log;

import com.belvabex.happinesscommunity.BuildConfig;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.utils.DialogUtils;
import com.belvabex.happinesscommunity.utils.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 自定义Retrofit ResultCallBack
 */
public abstract class RetrofitCallBacks<T extends BaseEntity> implements Callback<T> {

    Context context;

    public RetrofitCallBacks(Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // A cancelled call delivers nothing, not even onFail.
        if (call.isCanceled()) {
            return;
        }
        if (response != null && response.isSuccessful() && response.body() != null) {
            // Only the exact status "0" counts as success. A null status does not match here.
            if ("0".equalsIgnoreCase(response.body().status)) {
                onSuccess(response);

            } else {
                // String.valueOf turns a null status into "null", which lands in the default
                // branch.
                switch (String.valueOf(response.body().status)) {
                    case "102":
                        // token过期
                        onFail(response.body().msg);
                        // Runs after onFail, so subclass failure handling happens before the
                        // dialog appears. This branch shows no toast and does not call
                        // unSuccessStatus.
                        DialogUtils.showTokenMiss(context, response.body().msg);
                        break;
                    // Handled exactly like the default branch.
                    case "106":
                        ToastUtil.show(response.body().msg);
                        onFail(response.body().msg);
                        unSuccessStatus(
                                response.body().status, response.body().msg);
                        break;
                    default:
                        ToastUtil.show(response.body().msg);
                        onFail(response.body().msg);
                        unSuccessStatus(
                                response.body().status, response.body().msg);
                        break;
                }
            }
        } else {
            // Non-2xx codes and empty bodies reuse the transport-failure path, so subclasses see
            // the same generic message for both.
            onFailure(call, new RuntimeException(
                    "response error,detail = " + (response != null ? response.raw().toString() : null)));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Logging is wrapped so that any exception thrown while logging cannot skip the onFail
        // call below.
        try {
            if (BuildConfig.DEBUG) {
                Log.i("RetrofitCallBacks", t.getMessage());
            }
        } catch (Exception e) {

        }
        // Retrofit also reports cancellation through onFailure, so this check keeps cancelled
        // calls silent.
        if (call != null && !call.isCanceled()) {
            onFail(context.getString(R.string.net_request_fail));
        }
    }

    /**
     * 请求成功
     *
     * @param response 服务器返回实体类
     */
    public abstract void onSuccess (Response<T> response);

    /**
     * 请求失败
     *
     * @param msg 错误信息
     */
    public abstract void onFail (String msg);

    /**
     * 解析失败,用于更详细的请求失败断言处理
     * @param status 失败状态码
     * @param msg 失败原因
     */
    public abstract void unSuccessStatus(String status, String msg);

}
