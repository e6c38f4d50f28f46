/*
 * Loads an image URL into an InstrumentedDraweeView through Fresco. Each overload replaces a null
 * or empty path with "www", starts the view's instrumentation, builds an ImageRequest and then a
 * DraweeController through ConfigConstants, and sets that controller on the view. The overloads
 * differ only in passing a target width and height to the request or using a caller-supplied
 * listener.
 */
package com.belvabex.happinesscommunity.utils;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.request.ImageRequest;
import com.braberel.configs.instrumentation.ConfigConstants;
import com.braberel.configs.instrumentation.InstrumentedDraweeView;
import com.braberel.configs.instrumentation.PerfListener;

public class FrescoUtils {

    /**
     * Fresco加载现网图片
     *
     * @param iv       image
     * @param imgPath  图片URL地址
     */

    public static void loadUrl(Context context, InstrumentedDraweeView iv, String imgPath) {
        if (TextUtils.isEmpty(imgPath))
            imgPath = "www";

        // Instrumentation starts before the controller is set, with a new PerfListener on every
        // call.
        iv.initInstrumentation(imgPath, new PerfListener());
        ImageRequest imageRequest = ConfigConstants.getImageRequest(iv, imgPath);
        DraweeController draweeController = ConfigConstants.getDraweeController(imageRequest,iv);
        iv.setController(draweeController);
    }

    public static void loadUrl(Context context, InstrumentedDraweeView iv,String imgPath, int width,int height) {
        if (TextUtils.isEmpty(imgPath))
            imgPath  = "www";

        iv.initInstrumentation(imgPath,new PerfListener());
        // Width and height go only to the image request; the controller step is the same as in the
        // plain overload.
        ImageRequest imageRequest = ConfigConstants.getImageRequest(iv,imgPath,width,height);
        DraweeController draweeController = ConfigConstants.getDraweeController(imageRequest,iv);
        iv.setController(draweeController);
    }

    /**
     * Fresco加载现网网络图片
     *
     * @param iv       image
     * @param imgPath  网络图片URL地址
     * @param listener 监听器
     */

    public static void loadUrl(Context context, InstrumentedDraweeView iv, String imgPath, PerfListener listener) {
        if (TextUtils.isEmpty(imgPath))
            imgPath = "www";
        // The caller's listener takes the place of the fresh PerfListener the other overloads
        // create.
        iv.initInstrumentation(imgPath, listener);
        ImageRequest imageRequest = ConfigConstants.getImageRequest(iv, imgPath);
        iv.setController(ConfigConstants.getDraweeController(imageRequest, iv));
    }

}
