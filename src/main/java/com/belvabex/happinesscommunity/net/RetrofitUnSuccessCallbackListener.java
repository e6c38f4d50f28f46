/*
 * Extends the request listener with unSuccess, which receives a non-success status code and its
 * message.
 */
package com.belvabex.happinesscommunity.net;

public interface RetrofitUnSuccessCallbackListener<T> extends RetrofitCallbackListener<T> {
    void unSuccess(String status, String msg);
}
