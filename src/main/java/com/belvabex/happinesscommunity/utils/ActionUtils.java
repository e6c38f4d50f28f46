/*
 * Wraps two common UI actions: a confirmation prompt that runs a callback only when the user
 * confirms, and closing an activity after a delay handled by DelayUtils.
 */
package com.belvabex.happinesscommunity.utils;

import android.app.Activity;
import android.content.DialogInterface;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.listen.DialogActionListener;
import com.belvabex.happinesscommunity.listen.SuccessListener;
import com.belvabex.happinesscommunity.widget.PromptBuilderDialog;

public class ActionUtils {

    /**
     * Shows a prompt titled with the tips string and the given text. On confirm it dismisses the
     * dialog before calling successListener, so the callback runs with the dialog already gone.
     */
    public static void deleteConfirm(Activity activity, String tip, final SuccessListener successListener) {
        new PromptBuilderDialog(activity).setTitle(R.string.tips)
                        .setContent(tip)
                        .setNegative(R.string.cancel)
                        .setPositive(R.string.confirm)
                        .setActionClickListener(new DialogActionListener() {
                            @Override
                            public void confirm(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                successListener.success();

                            }

                            // Cancel never calls successListener, and this handler does nothing
                            // else.
                            @Override
                            public void cancel(DialogInterface dialog, int which) {

                            }
                        }).show();
    }

    public static void delayFinish(final BaseActivity activity) {
        // The activity is held by the listener and finished when DelayUtils fires the action after
        // the delay of 1000.
        DelayUtils.doAfterDelay(1000, new DelayUtils.DelayDoListener() {
            @Override
            public void doAction() {
                activity.finish();
            }
        });
    }
}
