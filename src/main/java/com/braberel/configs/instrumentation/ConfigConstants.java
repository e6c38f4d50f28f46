/*
 * Holds the shared Fresco image-loading setup. It builds one ImagePipelineConfig on first use,
 * with a bitmap memory cache sized from the heap and two disk caches capped by size. It also keeps
 * static placeholder and failure drawables and offers factories for drawee hierarchies, image
 * requests and controllers. init and initHeadDrawable load the drawables from resources, and the
 * hierarchy factories read them afterwards, so the init calls have to come first. Requests from
 * getImageRequest or getBigImageRequest feed getDraweeController, which attaches the view's
 * listener and current controller.
 */
package com.braberel.configs.instrumentation;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.interfaces.SimpleDraweeControllerBuilder;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.belvabex.library.R;

public class ConfigConstants {

    /**
     * Built by getImagePipelineConfig on its first call and returned unchanged on every later
     * call.
     */
    private static ImagePipelineConfig sImagePipelineConfig;

    /**
     * 错误图片
     */
    public static Drawable sErrorHeadDrawable;
    /**
     * Loaded by initHeadDrawable from the same resource as the other two head drawables.
     */
    public static Drawable sErrorNimingHeadDrawable;
    /**
     * 占位图
     */
    public static Drawable sPlaceHeadDrawable;
    /**
     * 占位图
     */
    public static Drawable sPlaceholderDrawable;
    /**
     * 错误图片
     */
    public static Drawable sErrorDrawable;
    /**
     * 错误图片图标
     */
    public static Drawable sErrorIconDrawable;
    /**
     * Failure image used by getGenericDraweeHierarchywR; loaded in init.
     */
    public static Drawable sErrorDrawableWR;
    /**
     * Each of the three numbered drawables is both the placeholder and the failure image of the
     * matching getGenericDraweeCornersRadius1, 2 or 3 hierarchy.
     */
    public static Drawable sPlaceholderDrawable1;
    public static Drawable sPlaceholderDrawable2;
    public static Drawable sPlaceholderDrawable3;

    /**
     * 可用内存的1/6
     */
    public static final int MAX_MEMORY_CACHE_SIZE;

    /**
     * 50M
     */
    public static final int MAX_DISK_CACHE_SIZE = 52428800;
    /**
     * 31457280 bytes is 30 MiB, the main disk cache cap when disk space is low; the very-low cap
     * below, 10485760, is 10 MiB.
     */
    public static final int MAX_DISK_CACHE_LOW_SIZE = 31457280;
    public static final int MAX_DISK_CACHE_VERYLOW_SIZE = 10485760;
    /**
     * Both disk caches use this directory name, so they stay apart only because their base
     * directories differ.
     */
    public static final String IMAGE_PIPELINE_CACHE_DIR = "imagepipeline_cache";
    /**
     * The small-image disk cache is capped at 20 MiB, then 10 MiB and 5 MiB as disk space drops.
     */
    public static final int MAX_SMALL_DISK_CACHE_SIZE = 20971520;

    public static final int MAX_SMALL_DISK_LOW_CACHE_SIZE = 10485760;

    public static final int MAX_SMALL_DISK_VERYLOW_CACHE_SIZE = 5242880;
    public static final String IMAGE_PIPELINE_SMALL_CACHE_DIR = "imagepipeline_cache";
    /**
     * maxMemory gives the heap limit in bytes, cast to int; for example a 201326592-byte (192 MiB)
     * heap gives a memory cache of 33554432 bytes (32 MiB).
     */
    private static final int MAX_HEAP_SIZE = (int) Runtime.getRuntime().maxMemory();

    static {
        // Static initialisers run in file order, so this block must stay after MAX_HEAP_SIZE to
        // read its value.
        MAX_MEMORY_CACHE_SIZE = MAX_HEAP_SIZE / 6;
    }

    private ConfigConstants() {
    }

    /**
     * The context only matters on the first call, because later calls return the cached config.
     */
    public static ImagePipelineConfig getImagePipelineConfig(Context context) {
        if (sImagePipelineConfig == null) {
            sImagePipelineConfig = configureCaches(context);
        }
        return sImagePipelineConfig;
    }

    /**
     * Only null fields are loaded, so repeated calls keep the first instances. That matters
     * because InstrumentedImageView matches sPlaceholderDrawable and sErrorDrawable by reference.
     * All seven fields come from the same resource, but each through its own getDrawable call.
     */
    public static void init(Resources resources) {
        if (sPlaceholderDrawable == null) {
            sPlaceholderDrawable = resources.getDrawable(R.drawable.placeholderx);
        }
        if (sErrorDrawable == null) {
            sErrorDrawable = resources.getDrawable(R.drawable.placeholderx);
        }
        if (sErrorIconDrawable == null) {
            sErrorIconDrawable = resources.getDrawable(R.drawable.placeholderx);
        }
        if (sErrorDrawableWR == null) {
            sErrorDrawableWR = resources.getDrawable(R.drawable.placeholderx);
        }
        if (sPlaceholderDrawable1 == null) {
            sPlaceholderDrawable1 = resources.getDrawable(R.drawable.placeholderx);
        }
        if (sPlaceholderDrawable2 == null) {
            sPlaceholderDrawable2 = resources.getDrawable(R.drawable.placeholderx);
        }
        if (sPlaceholderDrawable3 == null) {
            sPlaceholderDrawable3 = resources.getDrawable(R.drawable.placeholderx);
        }
    }

    /**
     * Same load-if-null pattern as init, applied to the three head drawables.
     */
    public static void initHeadDrawable(Resources resources) {
        if (sPlaceHeadDrawable == null) {
            sPlaceHeadDrawable = resources.getDrawable(R.drawable.placeholderx);
        }
        if (sErrorHeadDrawable == null) {
            sErrorHeadDrawable = resources.getDrawable(R.drawable.placeholderx);
        }
        if (sErrorNimingHeadDrawable == null) {
            sErrorNimingHeadDrawable = resources.getDrawable(R.drawable.placeholderx);
        }
    }

    private static ImagePipelineConfig configureCaches(Context context) {
        final MemoryCacheParams bitmapCacheParams;
        Supplier<MemoryCacheParams> mSupplierMemoryCacheParams;
        DiskCacheConfig diskMainCacheConfig;
        DiskCacheConfig diskSmallCacheConfig;
        ImagePipelineConfig.Builder configBuilder;

        // Both byte limits are MAX_MEMORY_CACHE_SIZE, while the count and per-entry limits are
        // Integer.MAX_VALUE, so only total byte size bounds the bitmap cache.
        bitmapCacheParams = new MemoryCacheParams(
                MAX_MEMORY_CACHE_SIZE, // 内存缓存中总图片的最大大小,以字节为单位。
                Integer.MAX_VALUE, // 内存缓存中图片的最大数量。
                MAX_MEMORY_CACHE_SIZE, // 内存缓存中准备清除但尚未被删除的总图片的最大大小,以字节为单位。
                Integer.MAX_VALUE, // 内存缓存中准备清除的总图片的最大数量。
                Integer.MAX_VALUE);// 内存缓存中单个图片的最大大小。

        // 提供内存缓存参数
        mSupplierMemoryCacheParams = new Supplier<MemoryCacheParams>() {
            // Returns the same params object each time, so the memory cache limits stay fixed for
            // the life of the process.
            @Override
            public MemoryCacheParams get() {
                return bitmapCacheParams;
            }
        };

        /** 磁盘缓存替代创建相关 */
        // 小图片磁盘缓存的存放路径设置
        diskSmallCacheConfig = DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryPath(context.getApplicationContext().getCacheDir())
                .setBaseDirectoryName(IMAGE_PIPELINE_CACHE_DIR)
                .setMaxCacheSize(MAX_SMALL_DISK_CACHE_SIZE)
                .setMaxCacheSizeOnLowDiskSpace(MAX_SMALL_DISK_LOW_CACHE_SIZE)
                .setMaxCacheSizeOnVeryLowDiskSpace(MAX_SMALL_DISK_VERYLOW_CACHE_SIZE)
                .build();

        // The main disk cache sits under the external storage root, while the small-image cache
        // above sits in the application's cache directory.
        diskMainCacheConfig = DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryPath(Environment.getExternalStorageDirectory().getAbsoluteFile())
                .setBaseDirectoryName(IMAGE_PIPELINE_CACHE_DIR)
                .setMaxCacheSize(MAX_DISK_CACHE_SIZE)
                .setMaxCacheSizeOnLowDiskSpace(MAX_DISK_CACHE_LOW_SIZE)
                .setMaxCacheSizeOnVeryLowDiskSpace(MAX_DISK_CACHE_VERYLOW_SIZE)
                .build();

        /** 组装图片管线配置 */
        configBuilder = ImagePipelineConfig.newBuilder(context)
                .setBitmapMemoryCacheParamsSupplier(mSupplierMemoryCacheParams)
                .setMainDiskCacheConfig(diskMainCacheConfig)
                .setSmallImageDiskCacheConfig(diskSmallCacheConfig);
        // The memory supplier and both disk configs are combined into one config, which
        // getImagePipelineConfig then caches.
        return configBuilder.build();
    }

    /**
     * 获取圆角参数.
     */
    public static RoundingParams getRoundingParams() {
        // Applies a 7-pixel radius to all four corners; the CornersRadius hierarchies use 10
        // instead.
        return RoundingParams.fromCornersRadius(7.0f);
    }

    public static GenericDraweeHierarchy getGenericDraweeHierarchy(Context context) {
        // Reads sErrorDrawable and sPlaceholderDrawable, so init should have run first; the
        // default scale types are kept.
        GenericDraweeHierarchy gdh = new GenericDraweeHierarchyBuilder(context.getResources())
                .setFailureImage(sErrorDrawable)
                .setPlaceholderImage(sPlaceholderDrawable)
                .build();
        return gdh;
    }

    public static GenericDraweeHierarchy getGenericDraweeHierarchywR(Context context, ScalingUtils.ScaleType actualImageScaleType) {
        // The loaded image uses the caller's scale type, the failure image is stretched with
        // FIT_XY and the placeholder is centred with FIT_CENTER.
        GenericDraweeHierarchy gdh = new GenericDraweeHierarchyBuilder(context.getResources())
                .setActualImageScaleType(actualImageScaleType)
                .setFailureImage(sErrorDrawableWR, ScalingUtils.ScaleType.FIT_XY)
                .setPlaceholderImage(sPlaceholderDrawable, ScalingUtils.ScaleType.FIT_CENTER)
                .build();
        return gdh;
    }

    public static GenericDraweeHierarchy getGenericDraweeCornersRadius(Context context, ScalingUtils.ScaleType actualImageScaleType) {
        // Same layout as getGenericDraweeHierarchywR, but with sErrorDrawable as the failure image
        // and 10-pixel rounded corners.
        GenericDraweeHierarchy gdh = new GenericDraweeHierarchyBuilder(context.getResources())
                .setActualImageScaleType(actualImageScaleType)
                .setFailureImage(sErrorDrawable, ScalingUtils.ScaleType.FIT_XY)
                .setPlaceholderImage(sPlaceholderDrawable, ScalingUtils.ScaleType.FIT_CENTER)
                .setRoundingParams(RoundingParams.fromCornersRadius(10.0f))
                .build();
        return gdh;
    }

    public static GenericDraweeHierarchy getGenericDraweeCornersRadius1(Context context, ScalingUtils.ScaleType actualImageScaleType) {
        // Placeholder and failure image are the same drawable, both stretched with FIT_XY, with
        // 10-pixel corners.
        GenericDraweeHierarchy gdh = new GenericDraweeHierarchyBuilder(context.getResources())
                .setActualImageScaleType(actualImageScaleType)
                .setFailureImage(sPlaceholderDrawable1, ScalingUtils.ScaleType.FIT_XY)
                .setPlaceholderImage(sPlaceholderDrawable1, ScalingUtils.ScaleType.FIT_XY)
                .setRoundingParams(RoundingParams.fromCornersRadius(10.0f))
                .build();
        return gdh;
    }

    public static GenericDraweeHierarchy getGenericDraweeCornersRadius2(Context context, ScalingUtils.ScaleType actualImageScaleType) {
        // Same as the variant above, but with sPlaceholderDrawable2 for both states.
        GenericDraweeHierarchy gdh = new GenericDraweeHierarchyBuilder(context.getResources())
                .setActualImageScaleType(actualImageScaleType)
                .setFailureImage(sPlaceholderDrawable2, ScalingUtils.ScaleType.FIT_XY)
                .setPlaceholderImage(sPlaceholderDrawable2, ScalingUtils.ScaleType.FIT_XY)
                .setRoundingParams(RoundingParams.fromCornersRadius(10.0f))
                .build();
        return gdh;
    }

    public static GenericDraweeHierarchy getGenericDraweeCornersRadius3(Context context, ScalingUtils.ScaleType actualImageScaleType) {
        // Same as the variant above, but with sPlaceholderDrawable3 for both states.
        GenericDraweeHierarchy gdh = new GenericDraweeHierarchyBuilder(context.getResources())
                .setActualImageScaleType(actualImageScaleType)
                .setFailureImage(sPlaceholderDrawable3, ScalingUtils.ScaleType.FIT_XY)
                .setPlaceholderImage(sPlaceholderDrawable3, ScalingUtils.ScaleType.FIT_XY)
                .setRoundingParams(RoundingParams.fromCornersRadius(10.0f))
                .build();
        return gdh;
    }

    public static SimpleDraweeControllerBuilder getSimpleDraweeControllerBuilder(
            SimpleDraweeControllerBuilder sdcb, Uri uri, Object callerContext, DraweeController draweeController) {

        // Configures the caller's builder and returns it without calling build; passing the old
        // controller lets the caller's existing controller be reused.
        SimpleDraweeControllerBuilder controllerBuilder = sdcb.setUri(uri)
                .setCallerContext(callerContext)
                .setOldController(draweeController);

        return controllerBuilder;
    }

    public static ImageDecodeOptions getImageDecodeOptions() {

        // Creates a new options object on each call; for animated images the last frame is shown
        // as the preview.
        ImageDecodeOptions decodeOptions = ImageDecodeOptions.newBuilder()
                        //GIF/WebP 图片使用最后一帧作为预览
                .setUseLastFrameForPreview(true)
                .build();
        return decodeOptions;
    }

    public static ImageRequest getImageRequest(InstrumentedDraweeView view, String uri) {

        ImageRequest imageRequest;
        // ResizeOptions of 480 by 480 asks the pipeline to decode a downsampled bitmap instead of
        // the full-size image.
        imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uri))
                        //设置图片解码配置
                .setImageDecodeOptions(getImageDecodeOptions())
                        //最低允许的请求级别为完整获取，可以从网络加载
                .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                .setResizeOptions(new ResizeOptions(480, 480))
                .build();
        return imageRequest;
    }

    public static ImageRequest getImageRequest(InstrumentedDraweeView view, String uri, int resizex, int resizey) {

        ImageRequest imageRequest;
        // Same as the two-argument form, except that the caller chooses the resize width and
        // height.
        imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uri))
                        //设置图片解码配置
                .setImageDecodeOptions(getImageDecodeOptions())
                        //最低允许的请求级别为完整获取，可以从网络加载
                .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                .setResizeOptions(new ResizeOptions(resizex, resizey))
                .build();
        return imageRequest;
    }

    /**
     * 加载大图的请求设置
     */
    public static ImageRequest getBigImageRequest(InstrumentedDraweeView view, String uri) {

        ImageRequest imageRequest;
        // Uses exactly the same settings as the 480 by 480 getImageRequest.
        imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uri))
                        //设置图片解码配置
                .setImageDecodeOptions(getImageDecodeOptions())
                        //最低允许的请求级别为完整获取，可以从网络加载
                .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                .setResizeOptions(new ResizeOptions(480, 480))
                .build();
        return imageRequest;
    }

    public static DraweeController getDraweeController(ImageRequest imageRequest, InstrumentedDraweeView view) {

        // Fresco must be initialised before this call. Passing view.getController() as the old
        // controller allows it to be reused, and the view's listener receives the load events.
        DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)              //设置是否自动开始动画
                .setControllerListener(view.getListener()) //设置监听器
                .setImageRequest(imageRequest)            //设置图片请求
                .setOldController(view.getController())     //设置之前的controller
                .build();
        return draweeController;
    }
}
