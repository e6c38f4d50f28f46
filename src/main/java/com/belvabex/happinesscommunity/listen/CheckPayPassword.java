/*
 * Gate for payment actions that requires a pay password to be set first. checkHasSetPassword reads
 * SePref.isSetPayPwd. When that is false, it shows a dialog and returns false, so callers go ahead
 * only on true. Confirming the dialog opens SetPayPasswordActivity with the constructor's come
 * value as an int extra. Cancelling only closes the dialog.
 */
package com.belvabex.happinesscommunity.listen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.activity.wallet.SetPayPasswordActivity;

public class CheckPayPassword {
    private Activity activity;
    /**
     * Not read or changed here; it is passed on as the "come" extra.
     */
    private int come;

    public CheckPayPassword(Activity activity, int come) {
        super();
        this.activity = activity;
        this.come = come;
    }


    public boolean checkHasSetPassword() {
        if (!hasSetPayPassword()) {
            // The dialog does not block, so false is returned before the user answers and any
            // later action must come from the setup screen.
            goSetPasswordDialog();
            return false;
        }
        return true;
    }

    private void goSetPasswordDialog() {
        new MaterialDialog.Builder(activity)
                .content("您尚未设置支付密码，请先去设置")
                .positiveText("去设置").onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                goSetPassword();
            }
        }).negativeText("取消").onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Public, so callers can open the setup screen directly and skip both the check and the
     * dialog.
     */
    public void goSetPassword() {
        Intent intent = new Intent(activity, SetPayPasswordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("come", come);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    private boolean hasSetPayPassword() {
        if (SePref.isSetPayPwd()) {
            return true;
        }
        return false;
    }

}
