// Page side of the bridge of com.github.lzyzsd.library.BridgeWebView, which runs this script after
// each page load. Messages are JSON text:
//   to Java:   WebViewJavascriptBridgeNative.postMessage('{"data":..., "callbackId":...}')
//              or '{"responseId":..., "responseData":...}' to answer a message from Java;
//   from Java: WebViewJavascriptBridge._dispatch('{"data":..., "callbackId":...}')
//              or '{"responseId":..., "responseData":...}' to answer a message from the page.
// A page sends with WebViewJavascriptBridge.send(data[, function (responseData) {...}]) and receives
// with WebViewJavascriptBridge.init(function (data, responseCallback) {...}); it can wait for the
// document event "WebViewJavascriptBridgeReady" before using the bridge.
(function () {
    if (window.WebViewJavascriptBridge) {
        return;
    }
    var callbacks = {};
    var nextId = 0;
    var receiver = null;
    var received = [];

    function post(message) {
        window.WebViewJavascriptBridgeNative.postMessage(JSON.stringify(message));
    }

    function send(data, responseCallback) {
        var message = {data: data};
        if (responseCallback) {
            var callbackId = 'js_cb_' + (++nextId);
            callbacks[callbackId] = responseCallback;
            message.callbackId = callbackId;
        }
        post(message);
    }

    function deliver(message) {
        var reply = null;
        if (message.callbackId) {
            reply = function (responseData) {
                post({responseId: message.callbackId, responseData: responseData});
            };
        }
        receiver(message.data, reply);
    }

    function dispatch(json) {
        var message = JSON.parse(json);
        if (message.responseId) {
            var callback = callbacks[message.responseId];
            delete callbacks[message.responseId];
            if (callback) {
                callback(message.responseData);
            }
        } else if (receiver) {
            deliver(message);
        } else {
            received.push(message);
        }
    }

    function init(messageHandler) {
        receiver = messageHandler;
        var waiting = received;
        received = [];
        for (var i = 0; i < waiting.length; i++) {
            deliver(waiting[i]);
        }
    }

    window.WebViewJavascriptBridge = {init: init, send: send, _dispatch: dispatch};
    var readyEvent = document.createEvent('Events');
    readyEvent.initEvent('WebViewJavascriptBridgeReady', false, false);
    document.dispatchEvent(readyEvent);
})();
