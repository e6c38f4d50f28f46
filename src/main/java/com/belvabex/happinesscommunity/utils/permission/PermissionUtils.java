package com.belvabex.happinesscommunity.utils.permission;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the screen where the user grants this app its permissions: MIUI's permission editor where
 * it exists, else the system's app details.
 */
public class PermissionUtils {

    public static void gotoMIUIPermission(Context context) {
        Intent miui = new Intent("miui.intent.action.APP_PERM_EDITOR");
        miui.putExtra("extra_pkgname", context.getPackageName());
        try {
            start(context, miui);
        } catch (ActivityNotFoundException e) {
            start(context, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null)));
        }
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
