/*
 * Callback that delivers a payment outcome as an int code plus a result string.
 */
package com.belvabex.happinesscommunity.listen;

public interface PayListener {

    void payResult(int code, String result);
}
