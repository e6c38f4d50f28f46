/*
 * Builds Retrofit instances over an OkHttp client that runs RetrofitInterceptor on each request,
 * and hands out API proxies through getService. Two cached instances exist. One is made with the
 * first context passed to getInstance(Context); the other, from getInstance(), has a null context.
 * Both use the main service base URL with 30-second timeouts. getInstance(Context, long) builds a
 * fresh, uncached instance aimed at the district base URL, using the given timeout and no
 * connection retry. Every base URL passes through url(), so one system property can redirect all
 * of them to another server.
 */
package com.belvabex.happinesscommunity.net;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ProtocolManagers {

    /**
     * Both limits are 30 s, and the default client also uses CONNECT_TIMEOUT_MILLIS as its write
     * timeout.
     */
    private static final int CONNECT_TIMEOUT_MILLIS = 30 * 1000;
    private static final int READ_TIMEOUT_MILLIS = 30 * 1000;

    private Retrofit retrofit;
    public static final String SUCCESS = "100";

    /**
     * The URL with its scheme and host replaced by the server that the system property "app.server"
     * names (e.g. "http://127.0.0.1:8080"); unchanged when the property is not set.
     */
    public static String url(String url) {
        String server = System.getProperty("app.server");
        return server == null || server.isEmpty() ? url : server.replaceFirst("/$", "") + url.replaceFirst("^\\w+://[^/]+", "");
    }

    private ProtocolManagers(Context context) {
        // 创建OKHttpClient
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .addInterceptor(new RetrofitInterceptor(context))
                .connectTimeout(CONNECT_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .writeTimeout(CONNECT_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .readTimeout(READ_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .build();

        // Retrofit rejects a base URL whose path does not end in '/', so the path kept by url()
        // must keep its trailing slash.
        retrofit = new Retrofit.Builder()
                .baseUrl(url("http://app.example/service/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build();
    }

    private ProtocolManagers(Context context, long timeOut) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        //超时时间
        httpClient.addInterceptor(new RetrofitInterceptor(context));
        httpClient.connectTimeout(timeOut, TimeUnit.MILLISECONDS);
        httpClient.writeTimeout(timeOut, TimeUnit.MILLISECONDS);
        httpClient.readTimeout(timeOut, TimeUnit.MILLISECONDS);
        // Turns off OkHttp's automatic retry after a connection failure, so such errors reach the
        // caller on the first attempt.
        httpClient.retryOnConnectionFailure(false);
        retrofit = null;
        retrofit = new Retrofit.Builder()
                .baseUrl(url("http://apis.map.qq.com/ws/district/v1/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();
    }

    private ProtocolManagers() {
        // Hands a null context to RetrofitInterceptor, which stores it as given.
        this(null);
    }

    private static ProtocolManagers mContextInstance;
    private static ProtocolManagers mInstance;

    /**
     * Created lazily; later calls return the first instance even when given a different context.
     */
    public static ProtocolManagers getInstance(Context context) {
        if (mContextInstance == null) {
            mContextInstance = new ProtocolManagers(context);
        }
        return mContextInstance;
    }

    public static ProtocolManagers getInstance() {
        if (mInstance == null) {
            mInstance = new ProtocolManagers();
        }
        return mInstance;
    }

    /**
     * Each call builds a new client and Retrofit, so a caller that reuses the service should keep
     * the result.
     */
    public static ProtocolManagers getInstance(Context context, long shortOutTime) {
        return new ProtocolManagers(context, shortOutTime);
    }

    /**
     * Each call makes a new proxy, but all proxies from one instance share its OkHttp client and
     * interceptor.
     */
    public <T> T getService(Class<T> service) {
        return retrofit.create(service);
    }
}
