/*
 * Stand-in for the view library com.hangzhou.jin.customview, written from this app's callers:
 * a settings row with a label on the left (android:text in the layout), a value on the right
 * and a "more" arrow, in child views built in code.
 */
package com.hangzhou.jin.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextMoreLayout extends LinearLayout {

    private final TextView left;
    private final TextView right;

    public TextMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        left = new TextView(context);
        left.setText(a.getText(0));
        a.recycle();
        right = new TextView(context);
        right.setGravity(Gravity.END);
        TextView arrow = new TextView(context);
        arrow.setText(" >");
        addView(left, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(right, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(arrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLeftText(String value) {
        left.setText(value);
    }

    public void setRightText(String value) {
        right.setText(value);
    }
}
