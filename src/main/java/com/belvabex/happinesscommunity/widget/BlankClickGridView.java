package com.belvabex.happinesscommunity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A non-scrolling grid that also reports taps on its empty space, where no cell is, so that a
 * row holding it can treat those as taps on the row.
 */
public class BlankClickGridView extends NoScrollGridView {

    private OnTouchBlankPositionListener onTouchBlankPositionListener;

    public BlankClickGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchBlankPositionListener(OnTouchBlankPositionListener listener) {
        this.onTouchBlankPositionListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onTouchBlankPositionListener != null && isEnabled()
                && pointToPosition((int) event.getX(), (int) event.getY()) == INVALID_POSITION) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                onTouchBlankPositionListener.onTouchBlank(event);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnTouchBlankPositionListener {
        void onTouchBlank(MotionEvent event);
    }
}
