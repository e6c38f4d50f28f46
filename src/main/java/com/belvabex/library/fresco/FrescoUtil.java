/*
 * Static helpers that turn a string or a resource id into a Fresco URI and set it on a drawee
 * view, plus cache clearing through the global image pipeline. The plain loaders build a
 * scheme-prefixed URI (file, content, asset, res) for a SimpleDraweeView. loadImg and
 * loadImgWithResize instead initialise instrumentation on an InstrumentedDraweeView, then build a
 * request and a controller through ConfigConstants before attaching the controller. Fresco must be
 * initialised before clearCache runs, since it fetches the pipeline from Fresco.
 */
package com.belvabex.library.fresco;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.request.ImageRequest;
import com.braberel.configs.instrumentation.ConfigConstants;
import com.braberel.configs.instrumentation.InstrumentedDraweeView;
import com.braberel.configs.instrumentation.PerfListener;

public class FrescoUtil {
    //加载网络图片，地址为空时使用占位地址
    public static void loadNetUrl(SimpleDraweeView sdv, String url) {
        sdv.setImageURI(Uri.parse(TextUtils.isEmpty(url) ? "www" : url));
    }

    //加载文件图片
    public static void loadFileUrl(SimpleDraweeView sdv, String path) {
        sdv.setImageURI(Uri.parse("file://" + path));
    }

    //加载文件Provider下的图片
    public static void loadContentProvider(SimpleDraweeView sdv, String path) {
        sdv.setImageURI(Uri.parse("content://" + path));
    }

    //加载Assets下的图片
    public static void loadAsset(Context context, SimpleDraweeView sdv, String name) {
        sdv.setImageURI(Uri.parse("asset://" + context.getApplicationContext().getPackageName() + "/" + name));
    }

    //加载Resource下的图片
    public static void loadRes(Context context, SimpleDraweeView sdv, int idName) {
        String url = "res://" + context.getApplicationContext().getPackageName() + "/" + idName;
        if (Uri.parse(url) != null) {
            sdv.setImageURI(Uri.parse(url));
        }
    }


    public static void loadImg(InstrumentedDraweeView img, String url) {
        if (TextUtils.isEmpty(url)) {
            url = "www";
        }
        // Runs after the empty-url substitution, so the instrumentation and the request both use
        // the same final string.
        img.initInstrumentation(url, new PerfListener());
        ImageRequest imageRequest = ConfigConstants.getImageRequest(img, url);
        DraweeController draweeController = ConfigConstants.getDraweeController(imageRequest, img);
        img.setController(draweeController);

    }

    /**
     * Same flow as loadImg, differing only in passing width and height to
     * ConfigConstants.getImageRequest.
     */
    public static void loadImgWithResize(InstrumentedDraweeView img, String url, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            url = "www";
        }
        img.initInstrumentation(url, new PerfListener());
        ImageRequest imageRequest = ConfigConstants.getImageRequest(img, url, width, height);
        DraweeController draweeController = ConfigConstants.getDraweeController(imageRequest, img);
        img.setController(draweeController);

    }

    //清除缓存，下面分别是清除位图缓存跟本地缓存
    public static void clearCache() {
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        //清除位图缓存
        imagePipeline.clearMemoryCaches();
        //清除本地缓存
        imagePipeline.clearDiskCaches();
        imagePipeline.clearCaches();
    }

    //清除某个Uri下的缓存
    public static void clearCache(Uri uri) {
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        //从内存和本地缓存中移除
        imagePipeline.evictFromCache(uri);
    }

}
