/*
 * Messages go both ways as JSON, and replies are matched by id. send registers a callback under a
 * fresh java_cb_ id. handleMessageFromPage either completes such a callback when its responseId
 * comes back, or hands the page's data to defaultHandler along with a reply function. Outgoing
 * messages are held in startupMessages from each page start until onPageFinished injects the
 * bridge script, then flushed in order. Page calls arrive on the JavaScript thread and are posted
 * to the main thread for handling.
 */
package com.github.lzyzsd.library;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * WebView with a message bridge to its page. After each page load it runs the asset
 * {@value #BRIDGE_JS}, which gives the page a {@code window.WebViewJavascriptBridge} object.
 * <p>
 * Page to Java: the script posts a JSON message to the object registered as {@value #NATIVE_NAME}
 * ({@code {"data":..., "callbackId":...}}); the data goes to the default handler, and the handler's
 * answer goes back as {@code {"responseId":..., "responseData":...}}.
 * Java to page: {@link #send} calls {@code WebViewJavascriptBridge._dispatch(json)} with the same
 * message forms; the page hands the data to the function it passed to
 * {@code WebViewJavascriptBridge.init(function (data, responseCallback) {...})}.
 */
public class BridgeWebView extends WebView implements WebViewJavascriptBridge {

    static final String BRIDGE_JS = "WebViewJavascriptBridge.js";
    static final String NATIVE_NAME = "WebViewJavascriptBridgeNative";

    private BridgeHandler defaultHandler;
    private LoadListener loadListener;
    /**
     * Callbacks waiting for a page reply, keyed by callbackId; an entry is removed when its
     * responseId arrives and stays if the page never answers.
     */
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    /** Messages sent before the bridge script runs in the page; sent once it has. */
    private List<String> startupMessages = new ArrayList<>();
    /**
     * Incremented before use, so the first id is java_cb_1; ids are unique only within this view.
     */
    private long uniqueId;

    public interface LoadListener {
        void onPageStarted(WebView view, String url, Bitmap favicon);

        void onPageFinished(WebView view, String url);

        void onReceivedError(WebView view, int errorCode, String description, String failingUrl);
    }

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        // The interface object is registered before any page loads so that the injected script can
        // find it under NATIVE_NAME.
        addJavascriptInterface(new NativeSide(), NATIVE_NAME);
        setWebViewClient(new BridgeWebViewClient());
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void send(String data) {
        send(data, null);
    }

    @Override
    public void send(String data, CallBackFunction responseCallback) {
        JSONObject message = new JSONObject();
        try {
            message.put("data", data);
            if (responseCallback != null) {
                // Only messages with a callback carry a callbackId, so the page is asked to answer
                // only those.
                String callbackId = "java_cb_" + (++uniqueId);
                responseCallbacks.put(callbackId, responseCallback);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        dispatchToPage(message.toString());
    }

    private void dispatchToPage(String json) {
        // A non-null queue means the current page has no bridge yet, so the message waits until
        // injectBridge flushes it.
        if (startupMessages != null) {
            startupMessages.add(json);
            return;
        }
        // JSONObject.quote turns the JSON into a JavaScript string literal, so _dispatch receives
        // the message as a string.
        runScript("WebViewJavascriptBridge._dispatch(" + JSONObject.quote(json) + ");");
    }

    private void runScript(String script) {
        // evaluateJavascript exists from API 19 (KitKat); older versions run the script through a
        // javascript: URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            evaluateJavascript(script, null);
        } else {
            loadUrl("javascript:" + script);
        }
    }

    /** Handles one message from the page, on the main thread. */
    void handleMessageFromPage(String json) {
        try {
            JSONObject message = new JSONObject(json);
            String responseId = message.optString("responseId", null);
            // A responseId marks the page's answer to an earlier send. The callback is removed
            // before it runs, so it fires at most once, and an unknown id is dropped.
            if (responseId != null) {
                CallBackFunction callback = responseCallbacks.remove(responseId);
                if (callback != null) {
                    // An explicit JSON null in responseData reaches the callback as Java null.
                    callback.onCallBack(message.isNull("responseData") ? null : message.optString("responseData"));
                }
                return;
            }
            final String callbackId = message.optString("callbackId", null);
            CallBackFunction reply = null;
            // A reply function exists only when the page asked for one. It sends back a message
            // whose responseId is the page's callbackId, through dispatchToPage, so it is queued
            // if a new page is loading.
            if (callbackId != null) {
                reply = new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        JSONObject response = new JSONObject();
                        try {
                            response.put("responseId", callbackId);
                            response.put("responseData", data);
                        } catch (JSONException e) {
                            throw new IllegalStateException(e);
                        }
                        dispatchToPage(response.toString());
                    }
                };
            }
            // With no default handler, the page's message is dropped and its callback is never
            // answered.
            if (defaultHandler != null) {
                defaultHandler.handler(message.isNull("data") ? null : message.optString("data"), reply);
            }
        } catch (JSONException e) {
            // Malformed JSON from the page is only printed.
            e.printStackTrace();
        }
    }

    private void injectBridge() {
        try {
            // Reads the whole asset into memory and runs it as one script decoded as UTF-8.
            InputStream in = getContext().getAssets().open(BRIDGE_JS);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            runScript(out.toString("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The queue is cleared before the flush, so each dispatchToPage below runs its script
        // directly instead of queuing again; the queue stays cleared even if the asset could not
        // be read.
        List<String> pending = startupMessages;
        startupMessages = null;
        if (pending != null) {
            for (String json : pending) {
                dispatchToPage(json);
            }
        }
    }

    /** Called by the page's script on the WebView's JavaScript thread. */
    private class NativeSide {
        @JavascriptInterface
        public void postMessage(final String json) {
            // JavascriptInterface methods run off the UI thread; post moves the handling onto the
            // view's UI thread.
            post(new Runnable() {
                @Override
                public void run() {
                    handleMessageFromPage(json);
                }
            });
        }
    }

    private class BridgeWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // a new page has no bridge yet: hold messages until it is injected again
            if (startupMessages == null) {
                startupMessages = new ArrayList<>();
            }
            if (loadListener != null) {
                loadListener.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Injection and the flush happen before the listener hears that the page finished, so
            // messages sent from that listener go straight to the page.
            injectBridge();
            if (loadListener != null) {
                loadListener.onPageFinished(view, url);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (loadListener != null) {
                loadListener.onReceivedError(view, errorCode, description, failingUrl);
            }
        }
    }
}
