/*
 * Stand-in for the view library com.hangzhou.jin.customview, written from this app's callers:
 * a title bar with a back control on the left (it closes the screen unless injectLeftImg gives
 * another action) and the title (android:text in the layout) in the middle.
 */
package com.hangzhou.jin.customview;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TitleView extends RelativeLayout {

    private final TextView left;
    private final TextView title;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        title = new TextView(context);
        title.setText(a.getText(0));
        a.recycle();
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(title, lp);
        left = new TextView(context);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        left.setPadding(pad, pad, pad, pad);
        left.setText("返回");
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_VERTICAL);
        addView(left, lp);
        left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    public void setTitle(String value) {
        title.setText(value);
    }

    public void injectLeftImg(OnClickListener listener) {
        left.setOnClickListener(listener);
    }

    void setLeft(String text, OnClickListener listener) {
        left.setText(text);
        left.setOnClickListener(listener);
    }
}
