/*
 * Image view that reports picture-loading outcomes to an Instrumentation helper.
 * initInstrumentation sets the label and listener and then starts timing. Each draw is forwarded
 * after the normal drawing. setImageDrawable records a failure or a success by comparing the
 * drawable against ConfigConstants' shared drawables.
 */
package com.braberel.configs.instrumentation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.facebook.common.internal.Preconditions;

/**
 * 一个扩展了ImageView的简单类：观察事件的标准照片和反应
 * 在性能侦听器。
 */
public class InstrumentedImageView extends ImageView implements Instrumented {

    /**
     * One helper per view, created in the constructor and bound to this view.
     */
    private final Instrumentation mInstrumentation;

    public InstrumentedImageView(Context context) {
        super(context);
        mInstrumentation = new Instrumentation(this);
    }

    @Override
    public void initInstrumentation(String label, PerfListener perfListener) {
        // init is called before onStart, so the label and listener are set when the start is
        // recorded.
        mInstrumentation.init(label, perfListener);
        mInstrumentation.onStart();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mInstrumentation.onDraw(canvas);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        Preconditions.checkNotNull(drawable); // updates are for loading pictures only
        // Compared by reference: the placeholder reports nothing, the error drawable reports a
        // failure and any other drawable counts as a success. This only works after
        // ConfigConstants.init has loaded those fields.
        if (drawable != ConfigConstants.sPlaceholderDrawable) {
            if (drawable == ConfigConstants.sErrorDrawable) {
                mInstrumentation.onFailure();
            } else {
                mInstrumentation.onSuccess();
            }
        }
        super.setImageDrawable(drawable);
    }

    @Override
    public void setImageResource(int resId) {
        // Only setImageDrawable is allowed, so every image change passes through the outcome check
        // above.
        throw new UnsupportedOperationException(); // updates are for loading pictures only
    }

    @Override
    public void setImageURI(Uri uri) {
        throw new UnsupportedOperationException(); // updates are for loading pictures only
    }
}
