package com.belvabex.happinesscommunity.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Keyboard, clipboard and screen size helpers. The sizes are DensityUtil's.
 */
public class DeviceUtils {

    public static int getDisplayWidth(Context context) {
        return DensityUtil.getDisplayWidth(context);
    }

    public static int getDisplayHeight(Context context) {
        return DensityUtil.getDisplayHeight(context);
    }

    /**
     * Hides the soft keyboard of the view that has the focus in the activity, if any.
     */
    public static void closeKeyBoard(Activity activity) {
        View focus = activity.getCurrentFocus();
        closeKeyBoard(focus != null ? focus : activity.getWindow().getDecorView(), activity);
    }

    public static void closeKeyBoard(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Gives the view the focus and shows the keyboard for it.
     */
    public static void openKeyboardForce(View view, Context context) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }
    }

    public static void copyToClipBoard(Activity activity, String text) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
