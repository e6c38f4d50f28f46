/*
 * Sends string data, optionally with a CallBackFunction for the response.
 */
package com.github.lzyzsd.library;

public interface WebViewJavascriptBridge {
    public void send(String data);

    public void send(String data, CallBackFunction responseCallback);
}
