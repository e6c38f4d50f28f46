/*
 * Receives one string reply, such as DefaultHandler's fixed response.
 */
package com.github.lzyzsd.library;

public interface CallBackFunction {
    public void onCallBack(String data);
}
