/*
 * Builds a centered loading dialog through createDialog, which applies the loadingDialog theme and
 * the loading_activity_dialog layout and turns off cancel on outside touch. setTitile then shows a
 * hint text on it and returns the same dialog for chaining.
 */
package com.belvabex.happinesscommunity.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.belvabex.happinesscommunity.R;

import java.io.Serializable;

public class LoadingDialog extends Dialog implements Serializable {


    /**
     * Set by createDialog on the dialog it creates, together with tx_hint, so setTitile acts on
     * that dialog.
     */
    private LoadingDialog customProgressDialog = null;
    private TextView tx_hint;
    private Context context = null;

    /**
     * Dialogs made directly with this constructor have no layout, no tx_hint and no
     * self-reference, so setTitile needs a dialog from createDialog.
     */
    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    private LoadingDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * On failure the exception is printed and the dialog created so far, possibly null, is
     * returned.
     */
    public static LoadingDialog createDialog(Context context) {
        LoadingDialog customProgressDialog = null;
        try {
            customProgressDialog = new LoadingDialog(context, R.style.loadingDialog);
            customProgressDialog.customProgressDialog = customProgressDialog;
            customProgressDialog.setContentView(R.layout.loading_activity_dialog);
            customProgressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
            customProgressDialog.setCanceledOnTouchOutside(false);
            // tx_hint can be found only after setContentView has inflated the layout.
            customProgressDialog.tx_hint = (TextView) customProgressDialog.findViewById(R.id.tx_hint);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return customProgressDialog;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (customProgressDialog == null) {
            return;
        }
    }

    /**
     * Returns the self-reference stored by createDialog, which is this dialog, so
     * createDialog(ctx).setTitile(...) can be chained.
     */
    public LoadingDialog setTitile(String strTitle) {
        tx_hint.setText(strTitle);
        tx_hint.setVisibility(View.VISIBLE);
        return customProgressDialog;
    }
}
