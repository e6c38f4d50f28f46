/*
 * Posts the listener's action to one Handler on the main looper, so it runs on the UI thread after
 * delayMillis from whichever thread calls doAfterDelay. The Runnable is not kept, so a posted
 * action cannot be removed.
 */
package com.belvabex.happinesscommunity.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs an action on the main thread after a delay.
 */
public class DelayUtils {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void doAfterDelay(long delayMillis, final DelayDoListener listener) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.doAction();
            }
        }, delayMillis);
    }

    public interface DelayDoListener {
        void doAction();
    }
}
