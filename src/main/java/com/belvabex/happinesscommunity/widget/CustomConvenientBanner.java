package com.belvabex.happinesscommunity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.bigkoo.convenientbanner.ConvenientBanner;

/**
 * A banner for scrolling pages (the product page's collapsing header): once a drag goes more
 * across than down, the parents may not take it, so it turns the banner instead.
 */
public class CustomConvenientBanner<T> extends ConvenientBanner<T> {

    private float startX;
    private float startY;

    public CustomConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - startX) > Math.abs(ev.getY() - startY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
