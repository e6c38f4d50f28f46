package com.belvabex.happinesscommunity.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.belvabex.happinesscommunity.R;

import java.lang.reflect.Field;

/**
 * A NumberPicker whose selection lines can take the app's divider colour.
 */
public class CustomNumberPicker extends NumberPicker {

    public CustomNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Paints the selection lines of the picker in the divider colour. NumberPicker keeps them in a
     * private field; where a platform has none by that name, the lines stay as they are.
     */
    public void setNumberPickerDividerColor(NumberPicker picker) {
        try {
            Field field = NumberPicker.class.getDeclaredField("mSelectionDivider");
            field.setAccessible(true);
            field.set(picker, new ColorDrawable(ContextCompat.getColor(getContext(), R.color.divider_line_d3)));
            picker.invalidate();
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
