/*
 * A menu row view that inflates a fixed layout into itself and sets up its left icon, left text,
 * right text, right image, red-dot badge and bottom divider from XML attributes. The constructor
 * reads the CommonMenuItem styleable once. Each element is shown only when its attribute is
 * present or true and is hidden otherwise, and the typed array is recycled afterwards. The public
 * setters later change the texts and the badge directly.
 */
package com.belvabex.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvabex.library.R;

public class CommonMenuItem extends RelativeLayout {

	private ImageView leftImage;
	private TextView leftText;
	private TextView rightText;
	private ImageView rightImage;
	private View bottomDivider;
    private TextView rightRedDotView;
	public CommonMenuItem(Context context) {
		this(context, null);
	}

	public CommonMenuItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflating with attachToRoot true makes this view the parent, so the findViewById calls
		// below search the inflated children.
		LayoutInflater.from(context).inflate(R.layout.common_menu_item, this, true);

		leftImage = (ImageView) findViewById(R.id.iv_common_menu_left);
		leftText = (TextView) findViewById(R.id.tv_common_menu_left);
		rightText = (TextView) findViewById(R.id.tv_common_menu_right);
		rightRedDotView=(TextView)findViewById(R.id.tv_common_menu_dot_right);
		rightImage = (ImageView) findViewById(R.id.iv_common_menu_right);
		bottomDivider = findViewById(R.id.view_common_divider);

		TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CommonMenuItem);


		if(attributes != null) {
			if(attributes.hasValue(R.styleable.CommonMenuItem_left_image)) {
				leftImage.setVisibility(View.VISIBLE);
                int leftImageUrl = attributes.getResourceId(R.styleable.CommonMenuItem_left_image,-1);

                leftImage.setImageResource(leftImageUrl);

			}else {
				leftImage.setVisibility(View.GONE);
			}

            if (attributes.hasValue(R.styleable.CommonMenuItem_left_hint)) {
                String hint = attributes.getString(R.styleable.CommonMenuItem_left_hint);
                leftText.setHint(hint);

            }
            if (attributes.hasValue(R.styleable.CommonMenuItem_left_hint_color))
                leftText.setHintTextColor(attributes.getColor(R.styleable.CommonMenuItem_left_hint_color, -1));
            if(attributes.hasValue(R.styleable.CommonMenuItem_left_text_size)){
                // getDimension returns pixels already converted from the XML unit, which is why
                // the size is applied with COMPLEX_UNIT_PX.
                leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX,attributes.getDimension(R.styleable.CommonMenuItem_left_text_size,15));
            }
			if(attributes.hasValue(R.styleable.CommonMenuItem_left_text)) {
				String leftTv = attributes.getString(R.styleable.CommonMenuItem_left_text);
				leftText.setText(leftTv);

			}

			if(attributes.hasValue(R.styleable.CommonMenuItem_left_text_color))
				leftText.setTextColor(attributes.getColor(R.styleable.CommonMenuItem_left_text_color, -1));

			if(attributes.hasValue(R.styleable.CommonMenuItem_right_text)) {
				rightText.setVisibility(View.VISIBLE);
				String rightTv = attributes.getString(R.styleable.CommonMenuItem_right_text);
				rightText.setText(rightTv);
				// The right text's color and size are read only when right_text is set, whereas
				// the left text's color, size and hint are applied independently.
				if(attributes.hasValue(R.styleable.CommonMenuItem_right_text_color))
					rightText.setTextColor(attributes.getColor(R.styleable.CommonMenuItem_right_text_color, -1));
				if(attributes.hasValue(R.styleable.CommonMenuItem_right_text_size)){
					rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX,attributes.getDimension(R.styleable.CommonMenuItem_right_text_size,15F));
				}
			}else {
				rightText.setVisibility(View.GONE);
			}

			if(getStatus(attributes, R.styleable.CommonMenuItem_right_image_show)) {
				rightImage.setVisibility(View.VISIBLE);
			}else {
				// INVISIBLE rather than GONE keeps the image's space, so the row layout does not
				// shift when it is hidden.
				rightImage.setVisibility(View.INVISIBLE);
			}

			if(getStatus(attributes, R.styleable.CommonMenuItem_bottom_divider)) {
				bottomDivider.setVisibility(View.VISIBLE);
			}else {
				bottomDivider.setVisibility(View.GONE);
			}
		}
		// Recycling returns the array to the system pool, so it has to come after the last read.
		if (attributes != null){
			attributes.recycle();
		}
	}

	
	/**
	 * Unlike the constructor, these setters always make the text visible, even for an empty
	 * string.
	 */
	public void setRightInfoTV(String text){
		rightText.setVisibility(VISIBLE);
		rightText.setText(text);
	}

	public void setLeftInfoTV(String text){
		leftText.setVisibility(VISIBLE);
		leftText.setText(text);
	}

    /**
     *
     * @param num 红点显示的数字
     */
    public void setPointNum(int num){
        // Example: 0 or a negative number hides the badge, 5 shows "5", and 120 shows "99+". The
        // text is still set while the badge is hidden.
        rightRedDotView.setVisibility((num>0)?VISIBLE:GONE);
        if (num>99){
            rightRedDotView.setText("99+");
        }else {
            rightRedDotView.setText(""+num);
        }
    }

	public String getLeftInfoTv() {
		// An empty text becomes null, so callers test for null rather than for an empty string.
		return (leftText.getText().toString().isEmpty() ? null : leftText.getText().toString());
	}

	/**
	 * 是否显示红点
	 * @param bShow
	 */
	public void showRedDot(Boolean bShow){
		// Hiding uses INVISIBLE here while setPointNum uses GONE, so the two calls leave different
		// layout space. A null argument throws on unboxing.
		int visibility = bShow ? View.VISIBLE:View.INVISIBLE;
		rightRedDotView.setVisibility(visibility);
	}

	private boolean getStatus(TypedArray attributes, int resId) {
		// A missing attribute counts as false.
		return attributes.getBoolean(resId, false);
	}
}
