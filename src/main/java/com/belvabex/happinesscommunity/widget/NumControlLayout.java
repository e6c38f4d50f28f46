/*
 * A quantity stepper made of minus and add buttons around a number. The constructor inflates the
 * layout and wires both buttons. Each tap first checks the isCouldClick gate. It then moves number
 * by one inside [min, max], updates the text and calls the matching listener. If the limit is
 * already reached, it shows the configured toast instead. Both paths end in resetBtn, which
 * restyles the buttons from the current value. initNum or resetNum seed the value; setMin, setMax
 * and the toast setters should be called before user taps for the limits to apply.
 */
package com.belvabex.happinesscommunity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belvabex.happinesscommunity.R;

public class NumControlLayout extends RelativeLayout {

    int number = 0;
    /**
     * Upper limit checked by the add button; the default Integer.MAX_VALUE leaves add effectively
     * unbounded until setMax is called.
     */
    int max = Integer.MAX_VALUE;
    String maxToast;
    /**
     * Set only by setMaxToast, so no toast appears at the limit unless a message was supplied.
     */
    boolean hasMaxToast = false;
    String minToast;
    boolean hasMinToast = false;
    /**
     * Lower limit checked by the minus button; the default of 0 stops the count going negative.
     */
    int min = 0;

    TextView num;
    ImageView minus;
    ImageView add;

    private AddEventListener mAddEventListener;
    private MinusEventListener mMinusEventListener;

    /**
     * When false, both button handlers return without changing the number, calling listeners or
     * restyling.
     */
    private boolean isCouldClick = true;

    /**
     * Selects the resetBtn styling: 0 collapses minus and the number at zero, 1 keeps them visible
     * and greys minus.
     */
    private int NumControlLayoutMode = 0;

    public NumControlLayout(final Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = View.inflate(context, R.layout.num_control_layout,null);
        this.addView(view);

        num = (TextView) view.findViewById(R.id.num);
        // Shows 0 until initNum is called; resetBtn is not run here, so the initial visibility
        // comes from the layout file.
        num.setText(String.valueOf(number));

        minus = (ImageView) view.findViewById(R.id.num_minus);

        minus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCouldClick){
                    // For example, with min 0 and number 1, a tap makes it 0 and calls the minus
                    // listener; a further tap only shows minToast if one was set.
                    if (number > min) {
                        number--;
                        num.setText(String.valueOf(number));
                        if (mMinusEventListener != null){
                            mMinusEventListener.controlMinusOneEventListener();
                        }
                    }else{
                        if (hasMinToast)
                            Toast.makeText(context, minToast, Toast.LENGTH_LONG).show();
                    }
                    // Runs whether or not the value changed, so button styling always matches the
                    // current number.
                    resetBtn();
                }
            }
        });

        add = (ImageView) view.findViewById(R.id.num_add);

        add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCouldClick){
                    if (number < max) {
                        number++;
                        num.setText(String.valueOf(number));
                        if (mAddEventListener != null){
                            mAddEventListener.controlAddOneEventListener();
                        }
                    }else{
                        if (hasMaxToast)
                            Toast.makeText(context, maxToast, Toast.LENGTH_LONG).show();
                    }
                    resetBtn();
                }
            }
        });
    }

    /**
     * @param isCouldClick 是否可点击
     */
    public void setCouldClick(boolean isCouldClick) {
        this.isCouldClick = isCouldClick;
    }

    /**
     * @return 是否可点击
     */
    public boolean isCouldClick() {
        return isCouldClick;
    }

    /**
     * Returns the add icon's screen x and y; these are meaningful only once the view has been laid
     * out.
     */
    public int[] getAddIconCoor(){
        int[] c = new int[2];
        add.getLocationOnScreen(c);
        return c;
    }

    /**
     * description：根据当前数量刷新按钮显示
     */
    private void resetBtn() {
        if (NumControlLayoutMode == 0) {
            // Tests for zero rather than min, so with a min of 2 the buttons stay fully shown at
            // the lower limit.
            if (number == 0) {
                minus.setVisibility(View.GONE);
                num.setVisibility(View.GONE);
                add.setBackgroundResource(R.mipmap.num_control_add_single);
            } else {
                minus.setVisibility(View.VISIBLE);
                num.setVisibility(View.VISIBLE);
                minus.setBackgroundResource(R.mipmap.num_control_minus);
                add.setBackgroundResource(R.mipmap.num_control_add);
            }
        } else if (NumControlLayoutMode == 1) {
            if (number == 0) {
                minus.setBackgroundResource(R.mipmap.num_control_minus_grey);
            } else {
                minus.setBackgroundResource(R.mipmap.num_control_minus);
            }
        }
    }

    /**
     * description：设置信息
     *
     * @param number 要设置的数字
     */
    public void initNum(int number) {
        // Negative values are ignored, and the value is not clamped to min or max: initNum(10)
        // with max 5 shows 10, and add then does nothing.
        if (number >= 0) {
            this.number = number;
            num.setText(String.valueOf(number));
            resetBtn();
        }
    }

    /**
     * description：重置信息
     */
    public void resetNum(int number) {
        initNum(number);
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setMaxToast(String toast) {
        hasMaxToast = true;
        maxToast = toast;
    }

    public void setMinToast(String toast) {
        hasMinToast = true;
        minToast = toast;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getResult() {
        return number;
    }

    /**
     * Replaces both listeners at once; either may be null, and the handlers skip a null listener.
     */
    public void AddControlEventListener(AddEventListener
                                                mAddEventListener, MinusEventListener

                                                mMinusEventListener) {
        this.mAddEventListener = mAddEventListener;
        this.mMinusEventListener = mMinusEventListener;
    }

    public interface AddEventListener {
        void controlAddOneEventListener();
    }

    public interface MinusEventListener {
        void controlMinusOneEventListener();
    }

}
