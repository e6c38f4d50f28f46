/*
 * Returns the current display's width or height in pixels, read on each call from the context's
 * resources' DisplayMetrics.
 */
package com.belvabex.library.utils;

import android.content.Context;

/**
 * 屏幕尺寸（像素）
 */
public class UniversalDeviceUtils {

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
