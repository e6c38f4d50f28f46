/*
 * Stand-in for the view library com.hangzhou.jin.customview, written from this app's callers:
 * a text view (the app only sets its text and click listener).
 */
package com.hangzhou.jin.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SuperText extends TextView {

    public SuperText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
