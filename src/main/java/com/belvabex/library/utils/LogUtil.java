/*
 * Sends info-level log messages under the fixed tag "log:".
 */
package com.belvabex.library.utils;

import android.util.Log;

public class LogUtil {

    public static void i(String info) {
        Log.i("log:", info);
    }

}
