/*
 * A two-option toggle bar: it inflates tab_switch_view, labels the left and right text from two
 * styleable attributes, and highlights one side by swapping the background image and text colors.
 * A tap highlights the tapped side and then reports 0 for left or 1 for right to the one
 * registered listener, while setFocus changes the highlight without calling the listener. The
 * constructor applies neither focus state.
 */
package com.belvabex.happinesscommunity.activity.mine.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvabex.happinesscommunity.R;

public class TabSwitchView extends RelativeLayout {
    private LinearLayout layout;
    private TextView leftText;
    private TextView rightText;

    public TabSwitchView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = View.inflate(context, R.layout.tab_switch_view, null);
        // The array must be recycled once the labels are read, hence the finally block; a label
        // not set in XML comes back as null.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabSwitchView);
        try {
            // Attributes are read by index into R.styleable.TabSwitchView, so the left and right
            // text depend on the order of that array.
            String leftTxt = typedArray.getString(0);
            String rightTxt = typedArray.getString(1);
            layout = (LinearLayout) view.findViewById(R.id.layout);
            leftText = (TextView) view.findViewById(R.id.leftText);
            leftText.setText(leftTxt);
            leftText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Highlight first, then notify, so the listener sees the new state; with no
                    // listener set the tap only changes the highlight.
                    setLeftFocus(context);
                    if (mTabSwitchClickListener != null) {
                        mTabSwitchClickListener.addTabSwitchClickListener(0);
                    }
                }
            });
            rightText = (TextView) view.findViewById(R.id.rightText);
            rightText.setText(rightTxt);
            rightText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setRightFocus(context);
                    if (mTabSwitchClickListener != null) {
                        mTabSwitchClickListener.addTabSwitchClickListener(1);
                    }
                }
            });
        } finally {
            typedArray.recycle();
        }
        addView(view);
    }

    /**
     * Positions other than 0 and 1 leave the view unchanged.
     */
    public void setFocus(Context context, int position) {
        if (position == 0) {
            setLeftFocus(context);
        } else if (position == 1) {
            setRightFocus(context);
        }
    }

    /**
     * Left and right focus mirror each other: tab_switch2 background with left text white and
     * right deep gray, versus tab_switch1 with the colors swapped.
     */
    public void setLeftFocus(Context context) {
        layout.setBackgroundResource(R.mipmap.tab_switch2);
        leftText.setTextColor(ContextCompat.getColor(context, R.color.font_color_white));
        rightText.setTextColor(ContextCompat.getColor(context, R.color.font_color_deep_gray));
    }

    public void setRightFocus(Context context) {
        layout.setBackgroundResource(R.mipmap.tab_switch1);
        leftText.setTextColor(ContextCompat.getColor(context, R.color.font_color_deep_gray));
        rightText.setTextColor(ContextCompat.getColor(context, R.color.font_color_white));
    }

    private TabSwitchClickListener mTabSwitchClickListener;

    /**
     * Holds a single listener: a new call replaces the previous one, and passing null stops
     * notifications.
     */
    public void addTabSwitchClickListener(TabSwitchClickListener listener) {
        this.mTabSwitchClickListener = listener;
    }

    public interface TabSwitchClickListener {
        void addTabSwitchClickListener(int position);
    }

}
