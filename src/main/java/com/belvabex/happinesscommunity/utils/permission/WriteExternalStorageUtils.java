/*
 * Requests the WRITE_EXTERNAL_STORAGE runtime permission through AndPermission. The result goes to
 * one of two annotated handlers on this object: a grant runs the SuccessListener saved beforehand,
 * and a denial shows a tip explaining that the permission is needed. That tip's confirm action
 * opens the permission settings through PermissionUtils.
 */
package com.belvabex.happinesscommunity.utils.permission;

import android.Manifest;
import android.content.Context;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.listen.SuccessListener;
import com.belvabex.happinesscommunity.utils.TipAlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.List;

public class WriteExternalStorageUtils {
    private Context context;
    private SuccessListener successListener;

    public WriteExternalStorageUtils(Context context) {
        this.context = context;
    }

    /**
     * The listener must be saved before start() because the grant handler reads it from the field.
     * A null listener makes a grant do nothing.
     */
    public void checkExternalPermission(SuccessListener successListener) {
        this.successListener = successListener;
        AndPermission.with(context).requestCode(101).callback(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).start();
    }

    @PermissionYes(101)
    private void externalPermissionIsOk(List<String> grantedPermissions) {
        if (successListener != null) {
            successListener.success();
        }
    }

    /**
     * On denial, the saved listener is not called. The only follow-up offered is the settings
     * shortcut.
     */
    @PermissionNo(101)
    private void externalPermissionIsNo(List<String> grantedPermissions) {
        TipAlertDialog.showTip(context,
                context.getString(R.string.setting_permission),
                context.getString(R.string.cancel),
                context.getString(R.string.read_status_permission_is_need),
                new SuccessListener() {
                    @Override
                    public void success() {
                        PermissionUtils.gotoMIUIPermission(context);
                    }
                });
    }
}
