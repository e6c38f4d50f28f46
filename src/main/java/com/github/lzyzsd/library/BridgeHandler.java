/*
 * Handles incoming bridge data and may answer through a CallBackFunction.
 */
package com.github.lzyzsd.library;

public interface BridgeHandler {

    public void handler(String data, CallBackFunction function);

}
