package com.belvabex.happinesscommunity;

import android.app.Application;
import android.util.DisplayMetrics;

import com.braberel.configs.instrumentation.ConfigConstants;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

/**
 * The application: holds the instance that the code uses as its Context, the screen size, and
 * sets up image loading, push and messages at start.
 */
public class TownApplicationLike extends Application {

    private static TownApplicationLike instance;
    /**
     * Screen width and height in pixels.
     */
    public static int width;
    public static int height;
    /**
     * True while UpdateService downloads a new APK.
     */
    public static boolean IsDownLoadingApk;

    public static TownApplicationLike getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // First: DataCacheManager and SePref read their files through the instance.
        instance = this;
        if (getApplicationInfo().nativeLibraryDir == null) {
            // A JVM host (Robolectric) has no folder of native libraries, where Fresco's SoLoader
            // would look; its test mode lets Fresco start there.
            SoLoader.setInTestMode();
        }
        Fresco.initialize(this, ConfigConstants.getImagePipelineConfig(this));
        ConfigConstants.init(getResources());
        ConfigConstants.initHeadDrawable(getResources());
        JPushInterface.init(this);
        JMessageClient.init(this);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        width = dm.widthPixels;
        height = dm.heightPixels;
    }
}
