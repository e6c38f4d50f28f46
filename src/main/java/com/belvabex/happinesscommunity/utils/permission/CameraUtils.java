/*
 * Requests the camera runtime permission through AndPermission and reports the outcome. Passing
 * this object as the callback lets AndPermission call whichever private handler carries the
 * matching request code: a grant runs the SuccessListener saved by checkCameraPermission, and a
 * denial shows a tip whose confirm action opens the permission settings through PermissionUtils.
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

public class CameraUtils {
    private Context context;
    private SuccessListener successListener;

    public CameraUtils(Context context) {
        this.context = context;
    }

    /**
     * The listener is stored before the request starts because the grant handler reads it later. A
     * second call replaces the listener from the first.
     */
    public void checkCameraPermission(SuccessListener successListener) {
        this.successListener = successListener;
        AndPermission.with(context).requestCode(101).callback(this)
                .permission(Manifest.permission.CAMERA).start();
    }

    @PermissionYes(101)
    private void cameraPermissionIsOk(List<String> grantedPermissions) {
        if (successListener != null) {
            successListener.success();
        }
    }

    /**
     * The tip's confirm action opens the permission settings page. The saved SuccessListener is
     * not called on this path.
     */
    @PermissionNo(101)
    private void cameraPermissionIsNo(List<String> grantedPermissions) {
        TipAlertDialog.showTip(context, context.getString(R.string.setting_permission), context.getString(R.string.cancel), context.getString(R.string.no_camera_permission), new SuccessListener() {
            @Override
            public void success() {
                PermissionUtils.gotoMIUIPermission(context);
            }
        });

    }
}
