/*
 * Helper that enqueues Retrofit calls, remembers each one, and can cancel them together. get
 * always builds a new helper bound to the given context. enqueue wraps a RetrofitCallbackListener
 * in RetrofitCallBacks, so success delivers the response body and failures deliver a message.
 * Listeners that also implement RetrofitUnSuccessCallbackListener receive non-success statuses
 * through unSuccess instead of onError.
 */
package com.belvabex.happinesscommunity.net;

import android.content.Context;

import com.belvabex.happinesscommunity.utils.ToastUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class RetrofitHelper {
    private ArrayList<Call> calls = new ArrayList<>();
    private Context context;
    private RetrofitHelper() {

    }

    public static RetrofitHelper get(Context context) {
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        retrofitHelper.setContext(context);
        return retrofitHelper;
    }

    private void setContext(Context context) {
        this.context = context;
    }

    public <T extends BaseEntity> void enqueue(final Call<T> call,final RetrofitCallbackListener<T> callback) {
        // Recorded so that cancelCalls on this helper can reach the call later.
        calls.add(call);
        call.enqueue(new RetrofitCallBacks<T>(context) {
            @Override
            public void onSuccess(Response<T> response) {
                callback.onSuccess(call, response.body());
            }

            @Override
            public void onFail(String msg) {
                callback.onError(msg);
            }

            @Override
            public void unSuccessStatus(String status, String msg) {
                if (callback != null) {
                    // Reached only after onFail has already passed the message to onError, for any
                    // status other than "0" and "102".
                    if (callback instanceof RetrofitUnSuccessCallbackListener) {
                        ToastUtil.dismiss();
                        ((RetrofitUnSuccessCallbackListener) callback).unSuccess(status, msg);
                    } else {
                        callback.onError(msg);
                    }
                }
            }
        });
    }

    public void cancelCalls () {
        // A cancelled call gets no callbacks, because RetrofitCallBacks checks isCanceled in both
        // onResponse and onFailure.
        for (Call call: calls) {
            if (call != null && !call.isCanceled()) {
                call.cancel();
            }
        }
    }
}
