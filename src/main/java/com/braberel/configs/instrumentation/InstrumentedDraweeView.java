/*
 * SimpleDraweeView that times its own image loads. Each constructor builds an Instrumentation
 * bound to this view and a controller listener that forwards final-image and failure events to it.
 * The caller hands getListener() to the image controller and calls initInstrumentation when a load
 * begins. onDraw then lets the Instrumentation report success on the first frame after the image
 * is set.
 */
package com.braberel.configs.instrumentation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * 带性能记录的 SimpleDraweeView：getListener() 交给图片的 controller，加载结果经 Instrumentation
 * 上报给 initInstrumentation 传入的 PerfListener。
 */
public class InstrumentedDraweeView extends SimpleDraweeView implements Instrumented {

    private Instrumentation mInstrumentation;
    private ControllerListener<ImageInfo> mListener;

    public InstrumentedDraweeView(Context context) {
        super(context);
        init();
    }

    public InstrumentedDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InstrumentedDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mInstrumentation = new Instrumentation(this);
        // One listener instance per view, reused across loads; only the final-image and failure
        // callbacks are overridden, so intermediate images and releases are not counted.
        mListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                mInstrumentation.onSuccess();
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                mInstrumentation.onFailure();
            }
        };
    }

    @Override
    public void initInstrumentation(String label, PerfListener perfListener) {
        mInstrumentation.init(label, perfListener);
        // Starting here also reports an unfinished previous load as cancelled.
        mInstrumentation.onStart();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The superclass draws first, so the image is on the canvas before success is reported.
        super.onDraw(canvas);
        mInstrumentation.onDraw(canvas);
    }

    public ControllerListener<ImageInfo> getListener() {
        return mListener;
    }
}
