/*
 * Compound view that inflates lf_textview into itself and styles its left and right text views
 * from LRTextView XML attributes, read by index: 0–4 set the left view's text, color, size, width
 * and gravity, and 5–8 set the right view's text, color, size and gravity. After construction,
 * setTvLeft and setTvRight replace either text.
 */
package com.belvabex.happinesscommunity.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvabex.happinesscommunity.R;

public class LRTextView extends LinearLayout {

    private TextView tvLeft;
    private TextView tvRight;

    /**
     * This constructor inflates nothing, so tvLeft and tvRight stay null and the text setters need
     * the attrs constructor.
     */
    public LRTextView(Context context) {
        super(context);
    }

    public LRTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.lf_textview, this, true);

        tvLeft = (TextView) findViewById(R.id.tv_lr_left);
        tvRight = (TextView) findViewById(R.id.tv_lr_right);

        // The indices below follow the attribute order of the LRTextView styleable; reordering
        // that declaration changes which view property each index sets.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.LRTextView);

        if (attributes != null) {
            if (attributes.hasValue(0)) {
                tvLeft.setText(attributes.getString(0));
            }

            if (attributes.hasValue(1)) {
                tvLeft.setTextColor(attributes.getColor(1, Color.WHITE));
            }

            if (attributes.hasValue(2)) {
                // getDimension returns pixels already converted from the XML unit, so the size is
                // applied in px to avoid scaling it a second time.
                tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, attributes.getDimension(2, 15));
            }

            if (attributes.hasValue(3)) {
                // setWidth takes pixels and fixes the left view's width.
                tvLeft.setWidth((int) attributes.getDimension(3, -2));
            }

            if (attributes.hasValue(4)) {
                // Values 1–3 pick vertical center, top or bottom; any other value leaves the
                // layout's gravity in place.
                switch (attributes.getInt(4, 1)) {
                    case 1:
                        tvLeft.setGravity(Gravity.CENTER_VERTICAL);
                        break;
                    case 2:
                        tvLeft.setGravity(Gravity.TOP);
                        break;
                    case 3:
                        tvLeft.setGravity(Gravity.BOTTOM);
                        break;
                }
            }

            if (attributes.hasValue(5)) {
                tvRight.setText(attributes.getString(5));
            }

            if (attributes.hasValue(6)) {
                tvRight.setTextColor(attributes.getColor(6, Color.WHITE));
            }

            if (attributes.hasValue(7)) {
                tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, attributes.getDimension(7, 15));
            }

            if (attributes.hasValue(8)) {  //右边视图gravity
                // Adds end alignment to the left view's choices: 4 is end, 5 is top-end, and 6 is
                // vertically centered at the end.
                switch (attributes.getInt(8, 1)) {
                    case 1:
                        tvRight.setGravity(Gravity.CENTER_VERTICAL);
                        break;
                    case 2:
                        tvRight.setGravity(Gravity.TOP);
                        break;
                    case 3:
                        tvRight.setGravity(Gravity.BOTTOM);
                        break;
                    case 4:
                        tvRight.setGravity(Gravity.END);
                        break;
                    case 5:
                        tvRight.setGravity(Gravity.TOP | Gravity.END);
                        break;
                    case 6:
                        tvRight.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
                        break;
                }
            }

            // Returns the TypedArray to the framework; it must not be read after this.
            attributes.recycle();
        }
    }

    public void setTvRight(String str) {
        // Null becomes empty text, so the view is cleared rather than handed null.
        if (str == null) {
            str = "";
        }
        tvRight.setText(str);
    }

    public void setTvLeft(String str) {
        if (str == null) {
            str = "";
        }
        tvLeft.setText(str);
    }
}
