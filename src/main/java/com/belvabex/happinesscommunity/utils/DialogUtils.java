/*
 * Builds the app's confirmation prompts and the session-expired alert. The two prompt methods
 * differ only in that deleteConfirm sets a tips title. showTokenMiss keeps the last alert in a
 * static field, so a new call replaces the old alert instead of stacking another on top. The
 * alert's button logs the user out through Utils.
 */
package com.belvabex.happinesscommunity.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.listen.DialogActionListener;
import com.belvabex.happinesscommunity.listen.SuccessListener;
import com.belvabex.happinesscommunity.widget.PromptBuilderDialog;

public class DialogUtils {

    /**
     * Shared across calls. It holds the most recently shown expiry alert, which the button handler
     * and the next showTokenMiss call both use.
     */
    private  static AlertDialog outLogin;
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

                            @Override
                            public void cancel(DialogInterface dialog, int which) {

                            }
                        }).show();
    }

    /**
     * Same as deleteConfirm but with no title. The callback runs only on confirm, after the dialog
     * is dismissed.
     */
    public static void confirm(Activity activity, String tip, final SuccessListener successListener) {
        new PromptBuilderDialog(activity)
                .setContent(tip)
                .setNegative(R.string.cancel)
                .setPositive(R.string.confirm)
                .setActionClickListener(new DialogActionListener() {
                    @Override
                    public void confirm(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        successListener.success();

                    }

                    @Override
                    public void cancel(DialogInterface dialog, int which) {

                    }
                }).show();
    }

    public static  void showTokenMiss(final Context context,String msg){
        // Returns without showing anything when there is no context, or when the activity is
        // finishing or destroyed, so no alert is built on an activity that is going away.
        if(context == null || ((context instanceof  Activity) &&(((Activity) context).isFinishing()||((Activity) context).isDestroyed()))){
            return;
        }
        // Dismisses any earlier alert so that only one is on screen.
        if((null!=outLogin)){
             outLogin.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
         // Not cancelable, so the confirm button is the only way out. A null msg falls back to a
         // default token-expired text.
         builder. setCancelable(false)
                 .setMessage(msg==null?"Token已过期，请重新登录！":msg)
                 .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                     @Override
                     public void onClick(DialogInterface dialogInterface, int i) {
                         // outLogin is set from builder.show() below, so it already points at this
                         // dialog by the time the button can be pressed.
                         outLogin.dismiss();
                         Utils.logOut(context);
                     }
                 });
          outLogin = builder.show();
    }
}
