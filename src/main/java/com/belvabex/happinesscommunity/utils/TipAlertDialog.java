/*
 * Shows a short message in an AlertDialog that is kept in the static field dialog. Each show first
 * closes the previous tip, so at most one is on screen. The three showTip forms differ only in
 * whether a negative button appears and whether a listener hears the positive one.
 */
package com.belvabex.happinesscommunity.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.listen.SuccessListener;

/**
 * A message with one button, or two when a cancel text is given. A null button text shows the
 * app's "confirm" / "cancel" strings. One tip is on screen at a time; dismiss() closes it.
 */
public class TipAlertDialog {

    /**
     * The tip last shown, replaced by each show and set to null by dismiss().
     */
    private static AlertDialog dialog;

    public static void showTip(Context context, String positive, String msg) {
        show(context, positive, null, false, msg, null);
    }

    public static void showTip(Context context, String positive, String msg, SuccessListener listener) {
        show(context, positive, null, false, msg, listener);
    }

    public static void showTip(Context context, String positive, String negative, String msg, SuccessListener listener) {
        show(context, positive, negative, true, msg, listener);
    }

    public static void dismiss() {
        // The tip may already be closed by a button or the back key, so only a showing one is
        // dismissed. The field is cleared either way.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    private static void show(Context context, String positive, String negative, boolean withNegative, String msg,
                             final SuccessListener listener) {
        // Closes the previous tip before the new one is built.
        dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(positive != null ? positive : context.getString(R.string.confirm),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int which) {
                                d.dismiss();
                                // The listener is optional and hears only the positive button.
                                // Cancel just closes the dialog.
                                if (listener != null) {
                                    listener.success();
                                }
                            }
                        });
        // withNegative, not negative != null, decides the second button, so the five-argument
        // showTip with a null negative still shows the cancel string.
        if (withNegative) {
            builder.setNegativeButton(negative != null ? negative : context.getString(R.string.cancel), null);
        }
        // show() builds and shows the dialog, which is kept so dismiss() can close it.
        dialog = builder.show();
    }
}
