package com.belvabex.happinesscommunity.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.belvabex.happinesscommunity.TownApplicationLike;

/**
 * Shows one toast at a time: a new message replaces the one on screen, and dismiss() takes it
 * away. The toast is made on the application context, so a closing screen is not held.
 */
public class ToastUtil {

    private static Toast toast;

    public static void show(String msg) {
        show(TownApplicationLike.getInstance(), msg);
    }

    public static void show(Context context, String msg) {
        showShort(context, msg);
    }

    public static void show(Context context, int resId) {
        showShort(context, context.getString(resId));
    }

    public static void showShort(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    public static void dismiss() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    private static void show(final Context context, final String msg, final int duration) {
        // A toast is made on the main thread, whatever thread asks for it.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(context, msg, duration);
                }
            });
            return;
        }
        // An empty message (a server answer without msg) shows nothing.
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        dismiss();
        toast = Toast.makeText(context.getApplicationContext(), msg, duration);
        toast.show();
    }
}
