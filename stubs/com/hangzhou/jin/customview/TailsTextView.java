/*
 * Stand-in for the view library com.hangzhou.jin.customview, written from this app's callers:
 * a text with a leading and a trailing tail (for example "￥", a price and its unit), in one
 * row of three text views built in code. A number given to setText is shown as that number.
 */
package com.hangzhou.jin.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TailsTextView extends LinearLayout {

    private final TextView left;
    private final TextView text;
    private final TextView right;

    public TailsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        left = new TextView(context);
        text = new TextView(context);
        right = new TextView(context);
        addView(left);
        addView(text);
        addView(right);
    }

    public void setText(CharSequence value) {
        text.setText(value);
    }

    public void setText(int number) {
        text.setText(String.valueOf(number));
    }

    public void setLeftTxt(String value) {
        left.setText(value);
    }

    public void setRightTxt(String value) {
        right.setText(value);
    }
}
