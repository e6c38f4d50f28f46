/*
 * Places a phone call only after the CALL_PHONE permission is granted and the user confirms.
 * makeCall stores the name and number, stops with a toast when the number is empty, and otherwise
 * requests the permission with code 100. AndPermission routes the result to the handler on this
 * object annotated with the same code. On a grant, a confirm dialog appears, and its positive
 * button starts an ACTION_CALL intent for the stored number. On a denial, a tip offers a shortcut
 * to the permission settings.
 */
package com.belvabex.happinesscommunity.utils.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.listen.SuccessListener;
import com.belvabex.happinesscommunity.utils.TipAlertDialog;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.List;

public class PhoneUtils {
    private Context context;
    private String phoneNum;
    private boolean show;
    private String phoneUser;

    public PhoneUtils(Context context) {
        this.context = context;
    }

    /**
     * The fields are overwritten before validation, so an empty number still replaces the stored
     * one even though no request is made.
     */
    public void makeCall(String phoneUser, String phoneNum) {
        this.phoneUser = phoneUser;
        this.phoneNum = phoneNum;
        // TextUtils.isEmpty is true for both null and "", so neither value reaches the permission
        // request.
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtil.show("电话号码无效");
            return;
        }
        AndPermission.with(context).requestCode(100).callback(this)
                .permission(Manifest.permission.CALL_PHONE).start();
    }

    /**
     * Behaves like the two-argument form but also records show. The two-argument form leaves show
     * at its previous value, which is false on a new object.
     */
    public void makeCall(String phoneUser, String phoneNum, boolean show) {
        this.phoneUser = phoneUser;
        this.phoneNum = phoneNum;
        this.show = show;
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtil.show("电话号码无效");
            return;
        }
        AndPermission.with(context).requestCode(100).callback(this)
                .permission(Manifest.permission.CALL_PHONE).start();
    }

    @PermissionYes(100)
    private void getCallPhone(List<String> grantedPermissions) {
        new MaterialDialog.Builder(context)
                .content("确认拨打电话?")
                .positiveColorRes(R.color.font_color_blue)
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The permission is checked again when the button is clicked. If it has
                        // been revoked since the grant callback ran, the click starts no call.
                        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            // The stored number is prefixed with the tel: scheme, so "123" becomes
                            // the URI "tel:123", and the intent dials it directly.
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
                            context.startActivity(intent);
                        }
                    }
                })
                .negativeColorRes(R.color.font_color_black)
                .negativeText("取消")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @PermissionNo(100)
    private void noCallPhone(List<String> grantedPermissions) {
        // Unlike the camera and storage denials, null is passed here instead of the cancel label.
        TipAlertDialog.showTip(context, context.getString(R.string.setting_permission), null, context.getString(R.string.no_phone_permission), new SuccessListener() {
            @Override
            public void success() {
                PermissionUtils.gotoMIUIPermission(context);
            }
        });
    }
}
