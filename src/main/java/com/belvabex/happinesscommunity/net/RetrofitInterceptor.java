/*
 * OkHttp interceptor that stamps each request with the token, device and app headers. It then has
 * SignBuilder add a sign header, computed over the same values, before passing the request on.
 */
package com.belvabex.happinesscommunity.net;

import android.content.Context;
import android.text.TextUtils;

import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.TownApplicationLike;
import com.belvabex.happinesscommunity.constant.AppConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 自定义Retrofit拦截器
 */
public class RetrofitInterceptor implements Interceptor {
    private Context context;

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public RetrofitInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request chainRequest = chain.request();
        Request.Builder builder = chainRequest.newBuilder();

        // The token is sent only when stored and non-empty. header() replaces any token header the
        // request already carries.
        if (!TextUtils.isEmpty(SePref.getToken())) {
            builder.header("token", SePref.getToken());
        }

        // Seconds since the epoch; for example, 12345678 ms becomes "12345". The same string goes
        // into both the time header and the sign.
        String time = Long.toString(System.currentTimeMillis() / 1000);
        builder.addHeader("companyCode", "tw");
        builder.addHeader("mobileType", "20");
        builder.addHeader("mobileVersion", AppConfig.getOSVersion());
        builder.addHeader("appVersion", AppConfig.getAppVersion(TownApplicationLike.getInstance()));
        builder.addHeader("mobileNo", AppConfig.getAndroidId(TownApplicationLike.getInstance()));
        builder.addHeader("mobileName", AppConfig.getMobileName());
        builder.addHeader("time", time);
        builder.addHeader("version", "2");
        // These header values mirror SignBuilder.getBaseMap, so changing one requires changing the
        // other to keep the sent and signed values equal.
        Request request = SignBuilder.newBuilder(builder, time);
        // 正常请求流程
        return chain.proceed(request);
    }
}
