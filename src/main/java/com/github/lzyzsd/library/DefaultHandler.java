/*
 * Bridge handler that answers every call with a fixed string and then passes the raw data to an
 * optional OnScriptCallBack set through the setter.
 */
package com.github.lzyzsd.library;

import android.content.Context;

public class DefaultHandler implements BridgeHandler {

    String TAG = "DefaultHandler";

    OnScriptCallBack onScriptCallBack;

    public OnScriptCallBack getOnScriptCallBack() {
        return onScriptCallBack;
    }

    public void setOnScriptCallBack(OnScriptCallBack onScriptCallBack) {
        this.onScriptCallBack = onScriptCallBack;
    }

    private Context context;

    public DefaultHandler(Context context) {
        this.context = context;

    }

    @Override
    public void handler(String data, CallBackFunction function) {

        // The fixed reply goes out before the data is forwarded; a null callback or listener is
        // skipped.
        if (function != null) {
            function.onCallBack("DefaultHandler response data");
        }
        if (onScriptCallBack != null) {
            onScriptCallBack.onScriptCallBack(data);
        }
    }

    public interface OnScriptCallBack {
        void onScriptCallBack(String data);
    }
}
