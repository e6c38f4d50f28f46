/*
 * ProgressBar that always runs in indeterminate mode, with the platform progressBarStyle as its
 * default style attribute.
 */
package com.belvabex.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 加载中的转圈控件（不确定进度的圆形进度条）
 */
public class ProgressWheel extends ProgressBar {

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public ProgressWheel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This is called after super so that it overrides whatever the XML attributes set.
        setIndeterminate(true);
    }
}
