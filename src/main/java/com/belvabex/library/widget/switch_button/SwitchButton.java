/*
 * SwitchCompat subclass that adds no behaviour of its own. Its three constructors forward straight
 * to SwitchCompat, so toggling and OnCheckedChangeListener callbacks come from SwitchCompat.
 */
package com.belvabex.library.widget.switch_button;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

/**
 * 开关按钮：点击切换选中状态，通过 CompoundButton.OnCheckedChangeListener 通知
 */
public class SwitchButton extends SwitchCompat {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
