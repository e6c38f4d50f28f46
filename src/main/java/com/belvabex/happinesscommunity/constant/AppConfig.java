/*
 * Supplies app-wide request settings and device facts, such as page size, result and company
 * codes, the server base address, OS and app versions, the Android ID and the device name. Each
 * getter builds a fresh string on each call and returns a fixed error text instead of throwing
 * when the lookup fails.
 */
package com.belvabex.happinesscommunity.constant;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

/**
 * @Description:本工程的常用参数定义
 */
public class AppConfig {

    //分页的每页条数值
    public static final int PagSize = 20;
    //加密key
    public static final String KEY = "YOUR_ENCRYPTION_KEY";
    //返回的成功代码值
    public static final String RETURN_SUCCESS = "100";
    //公司代码
    public static final String COMPANY_CODE = "tw";
    //手机标识
    public static final String MOBILE_TYPE = "20";
    //版本号
    public static final String VERSION = "2";

    //获取服务器的地址
    public static String getServerUrl() {
        // The portal base address is returned as a literal, so every caller gets the same value
        // and it ends with a slash for relative paths to be appended.
        return "http://app.community.example/portal/";
    }

    //获取系统版本
    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    //获取app版本
    public static String getAppVersion(Context context) {
        // This text is what callers receive if the package lookup throws NameNotFoundException,
        // since the catch block leaves it unchanged.
        String version = "Obtain app version error!";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return version;
    }

    //获取Android ID
    public static String getAndroidId(Context context) {
        String serverID = "Obtain serverId error!";
        try {
            // Any exception from the settings lookup is swallowed, so the fallback text is
            // returned instead.
            serverID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {

        }
        return serverID;
    }

    //获取手机的型号
    public static String getMobileName() {
        // Joins manufacturer and model with one space.
        return android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL;
    }

}
