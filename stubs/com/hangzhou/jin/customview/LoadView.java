/*
 * Stand-in for the view library com.hangzhou.jin.customview, written from this app's callers:
 * a cover over a list that shows a spinner while loading, an image and a message when there is
 * no data, and goes away when loading completes. Its child views are built in code.
 */
package com.hangzhou.jin.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadView extends LinearLayout {

    private final ProgressBar progress;
    private final ImageView image;
    private final TextView text;

    public LoadView(Context context) {
        this(context, null);
    }

    /** Starts in the loading state, unless the layout hides it. */
    public LoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // The views beneath the cover neither get its taps nor show through it.
        setClickable(true);
        setBackgroundColor(Color.WHITE);
        progress = new ProgressBar(context);
        image = new ImageView(context);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(image, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // a cover that the layout hides stays hidden until the screen uses it
        if (getVisibility() == VISIBLE) {
            loading();
        }
    }

    public void loading() {
        setVisibility(VISIBLE);
        progress.setVisibility(VISIBLE);
        image.setVisibility(GONE);
        text.setVisibility(GONE);
    }

    public void loadComplete() {
        setVisibility(GONE);
    }

    public void loadCompleteNoData(int imageRes, String message) {
        setVisibility(VISIBLE);
        progress.setVisibility(GONE);
        image.setImageResource(imageRes);
        image.setVisibility(imageRes == 0 ? GONE : VISIBLE);
        text.setText(message);
        text.setVisibility(VISIBLE);
    }

    public void loadCompleteNoData(int imageRes, int messageRes) {
        loadCompleteNoData(imageRes, getResources().getString(messageRes));
    }

    /** The no-data state with a plain message and no image. */
    public void loadCompleteNoDataDef() {
        loadCompleteNoData(0, "暂无数据");
    }
}
