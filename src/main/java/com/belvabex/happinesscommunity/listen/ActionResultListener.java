/*
 * Callback pair that reports whether an action ended in success or failure.
 */
package com.belvabex.happinesscommunity.listen;

/**
 * Desc:回调监听
 */

public interface ActionResultListener {

    void success();

    void failure();
}
