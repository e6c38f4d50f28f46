/*
 * Builds the app's dialogs and reports the user's choice through the four listener interfaces
 * declared at the end. Bottom menus go through showAtBottom, which pins the window to the bottom
 * edge and stretches it across the screen. The confirm dialogs use AlertDialog buttons, and the
 * password dialog closes itself as soon as PASSWORD_LENGTH digits are typed. Each call builds and
 * shows a new dialog, and the class keeps no state between calls.
 */
package com.belvabex.happinesscommunity.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.adapter.RechargeBackRedPackageAdapter;
import com.belvabex.happinesscommunity.entity.RechargeRedPacketsInfo;
import com.belvabex.happinesscommunity.widget.PayView;

import java.util.List;

/**
 * The app's menus and confirmations. Bottom menus sit at the bottom of the screen.
 */
public class MessageDialog {

    /** Length of the pay password. */
    private static final int PASSWORD_LENGTH = 6;

    /**
     * A bottom menu with a cancel button. The listener gets the 1-based row: the first item is 1.
     */
    public static void showBottomMenu(Context context, String[] items, final MenuDialogOnItemClickListener listener) {
        // setItems gives a plain list, and tapping a row closes the dialog by itself, so only the
        // row is passed on.
        showAtBottom(new AlertDialog.Builder(context)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is 0-based, so adding 1 makes the third item hand 3.
                        listener.onItemClick(which + 1);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create());
    }

    /**
     * A bottom list of texts with the selected one checked. The listener gets the 0-based index.
     */
    public static void showQuestionBottomText(Context context, List<String> items, int selected,
                                              final MenuDialogOnItemClickListener listener) {
        // The selected index only sets which row is checked when the list opens.
        showAtBottom(new AlertDialog.Builder(context)
                .setSingleChoiceItems(items.toArray(new String[items.size()]), selected, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A single-choice list stays open after a tap, so it is closed here before
                        // the listener runs.
                        dialog.dismiss();
                        // Passed on unchanged, unlike showBottomMenu: tapping the third text hands
                        // 2.
                        listener.onItemClick(which);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create());
    }

    /**
     * A bottom pay-way chooser with one row per pay code (PayConstants). The listener gets the
     * chosen code, not its row.
     */
    public static Dialog showPaymentBottomMenu(Context context, List<Integer> payWays, final MenuDialogOnItemClickListener listener) {
        // A plain Dialog rather than an AlertDialog, so the PayView is the whole content.
        final Dialog dialog = new Dialog(context);
        // Must come before setContentView, because a window feature can't be requested once
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        PayView payView = new PayView(context);
        // The list decides which pay rows appear and in what order.
        payView.setPayTypeList(payWays);
        payView.setOnPayChoose(new PayView.OnPayChoose() {
            @Override
            public void goPay(int payType) {
                // The dialog is closed first, and then the listener gets the pay code itself:
                // choosing the row for code 3 hands 3, whatever its position.
                dialog.dismiss();
                listener.onItemClick(payType);
            }
        });
        dialog.setContentView(payView);
        // The caller gets the dialog back and can close it without a choice being made.
        showAtBottom(dialog);
        return dialog;
    }

    /**
     * The red packets a recharge earned; the listener, if any, hears the OK.
     */
    public static void showRedPackageList(Context context, List<RechargeRedPacketsInfo.DataBean> packets,
                                          final DialogConfirmClickListener listener) {
        // The rows get no click listener, so only the positive button reports back.
        new AlertDialog.Builder(context)
                .setTitle("恭喜获得红包")
                .setAdapter(new RechargeBackRedPackageAdapter(context, packets), null)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With a null listener the OK button only closes the dialog.
                        if (listener != null) {
                            listener.confirm();
                        }
                    }
                })
                .show();
    }

    /**
     * One button labelled confirmText. Pressing it closes the dialog and calls confirm.
     */
    public static void showSingleConfirmDialog(Context context, String title, String msg, String confirmText,
                                               final DialogConfirmClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.confirm();
                    }
                });
        // TextUtils.isEmpty is true for both null and "", so either one leaves the dialog untitled
        // with only the message.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.show();
    }

    /**
     * Two buttons: superText hands 1 to the listener, cancelText hands 0.
     */
    public static void showDoubleConfirmDialog(Context context, String title, String msg, String superText, String cancelText,
                                               final DialogDoubleConfirmClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(superText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.confirm(1);
                    }
                })
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.confirm(0);
                    }
                });
        // The same title rule as showSingleConfirmDialog.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // The back key or a tap outside closes the dialog without calling the listener, so neither
        // 1 nor 0 arrives.
        builder.show();
    }

    /**
     * Asks for the pay password; once all its digits are typed the dialog closes and hands them on.
     */
    public static void showPasswordDialog(Context context, final DialogPasswordCompletedListener listener, boolean showForgetPwd) {
        // The field is the dialog's whole body. There is no OK button, so typing the last digit is
        // the confirm.
        final EditText input = new EditText(context);
        // A numeric keyboard, with the typed digits masked.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The filter caps the text at PASSWORD_LENGTH, so a longer paste is cut to 6 and the
        // watcher never sees more than 6.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        input.setGravity(Gravity.CENTER);
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("请输入支付密码")
                .setView(input)
                .setNegativeButton(R.string.cancel, null);
        // Without showForgetPwd there is no neutral button, and forgetPwd can't be called.
        if (showForgetPwd) {
            builder.setNeutralButton("忘记密码", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.forgetPwd();
                }
            });
        }
        // The dialog is created before the watcher is added because the watcher needs it in order
        // to close it.
        final AlertDialog dialog = builder.create();
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires only when the sixth digit is typed, and five digits do nothing. The
                // isShowing check keeps a change made while the dialog is off screen from reaching
                // the listener.
                if (s.length() == PASSWORD_LENGTH && dialog.isShowing()) {
                    // The dialog is closed before the digits are handed on.
                    dialog.dismiss();
                    listener.confirm(s.toString());
                }
            }
        });
        // Keeps the keyboard up when the dialog opens, since the field is the only way to answer.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.show();
    }

    /**
     * Gravity is set before show so the dialog opens at the bottom. The full width is applied
     * after show, once the window's content is in place.
     */
    private static void showAtBottom(Dialog dialog) {
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * What index means depends on the caller: a 1-based row in showBottomMenu, a 0-based index in
     * showQuestionBottomText, or a pay code in showPaymentBottomMenu.
     */
    public interface MenuDialogOnItemClickListener {
        void onItemClick(int index);
    }

    public interface DialogConfirmClickListener {
        void confirm();
    }

    public interface DialogDoubleConfirmClickListener {
        void confirm(int type);
    }

    /**
     * confirm gets all PASSWORD_LENGTH digits as typed. forgetPwd is called by the neutral button.
     */
    public interface DialogPasswordCompletedListener {
        void confirm(String content);

        void forgetPwd();
    }
}
