package com.belvabex.happinesscommunity.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;

/**
 * An EditText for an amount of money.
 */
public class NumberEditText extends AppCompatEditText {

    public NumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * From now on only a number up to max with at most `decimals` digits after the point can be
     * typed; a key that would break that is ignored.
     */
    public void setMaxmumFilter(final double max, final int decimals) {
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
                if (result.isEmpty()) {
                    return null;
                }
                if (!result.matches("\\d+(\\.\\d{0," + decimals + "})?") || Double.parseDouble(result) > max) {
                    return dest.subSequence(dstart, dend);
                }
                return null;
            }
        }});
    }
}
