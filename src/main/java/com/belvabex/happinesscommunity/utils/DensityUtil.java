package com.belvabex.happinesscommunity.utils;

import android.content.Context;

/**
 * Screen sizes in pixels. dp2px is Utils.dp2px under the name most callers use.
 */
public class DensityUtil {

    public static int dp2px(Context context, float dpValue) {
        return Utils.dp2px(context, dpValue);
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The system's status bar height, 0 when the system does not name one.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
