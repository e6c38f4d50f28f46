/*
 * Keeps one application-wide progress dialog in a static field. Each show call dismisses the
 * previous dialog before opening a new one, and dismiss closes whichever dialog is current.
 */
package com.belvabex.happinesscommunity.utils;

import android.app.ProgressDialog;
import android.content.Context;

import com.belvabex.happinesscommunity.R;

public class ProgressDialogUtils {
    /**
     * 执行这个方法时，必须保证context一直存在
     */
    public static ProgressDialog progressDialog = null;

    public static void show(Context context, String message) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Indeterminate and not cancelable, so only dismiss() or a later show() closes it.
        progressDialog = ProgressDialog.show(context, "", message, true, false);
        progressDialog.show();
    }

    public static void show(Context context) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = ProgressDialog.show(context, "", context.getString(R.string.loading), true, false);
        progressDialog.show();
    }

    public static void dismiss() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
