package com.belvabex.happinesscommunity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that grows with its rows up to a greatest height and scrolls beyond it.
 */
public class MaxListView extends ListView {

    private int maxHeight;

    public MaxListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The greatest height in pixels; 0 (the start) means no limit.
     */
    public void setListViewHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
