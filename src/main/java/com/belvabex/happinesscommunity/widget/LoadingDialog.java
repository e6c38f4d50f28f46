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
     * Shared by all instances: each createDialog call replaces it and tx_hint, so setTitile always
     * acts on the most recently created dialog.
     */
    private static LoadingDialog customProgressDialog = null;
    private static TextView tx_hint;
    private Context context = null;

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    private LoadingDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * On failure the exception is printed and the previously stored dialog, possibly null, is
     * returned.
     */
    public static LoadingDialog createDialog(Context context) {
        try {
            customProgressDialog = new LoadingDialog(context, R.style.loadingDialog);
            customProgressDialog.setContentView(R.layout.loading_activity_dialog);
            customProgressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
            customProgressDialog.setCanceledOnTouchOutside(false);
            tx_hint = (TextView) customProgressDialog.findViewById(R.id.tx_hint);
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
     * Requires createDialog first, since tx_hint is set only there.
     */
    public LoadingDialog setTitile(String strTitle) {
        tx_hint.setText(strTitle);
        tx_hint.setVisibility(View.VISIBLE);
        return customProgressDialog;
    }
}
