package com.belvabex.happinesscommunity.net;

import retrofit2.Call;

public interface RetrofitCallbackListener<T> {
    /**
     * 请求成功
     * @param call 请求对象
     * @param body 返回内容
     */
    void onSuccess(Call<T> call, T body);

    /**
     * 请求失败
     * @param message 失败原因
     */
    void onError(String message);
}
