package com.belvabex.happinesscommunity.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a place in the Baidu or AMap app. The app's coordinates are GCJ-02 (as AMap uses);
 * getBDLocation turns them into Baidu's BD-09.
 */
public class GpsUtils {

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * BD-09 {latitude, longitude} of a GCJ-02 point; a text that is not a number counts as 0.
     */
    public static double[] getBDLocation(String lat, String lon) {
        double x = StringUtils.toDouble(lon);
        double y = StringUtils.toDouble(lat);
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }

    public static void openBDMap(Context context, double[] bdLocation, String name) {
        open(context, "baidumap://map/marker?location=" + bdLocation[0] + "," + bdLocation[1]
                + "&title=" + Uri.encode(name) + "&content=" + Uri.encode(name)
                + "&src=" + context.getPackageName(), "百度地图");
    }

    public static void openAMap(Context context, String lat, String lon, String name) {
        open(context, "androidamap://viewMap?sourceApplication=" + context.getPackageName()
                + "&poiname=" + Uri.encode(name) + "&lat=" + lat + "&lon=" + lon + "&dev=0", "高德地图");
    }

    private static void open(Context context, String uri, String appName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(context, "请先安装" + appName);
        }
    }
}
