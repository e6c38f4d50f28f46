/*
 * A DOWN records where the gesture starts and clears the sideways flag. Once a move has gone
 * further across than the touch slop and further across than down, the flag stays set for the rest
 * of that gesture, and the layout stops intercepting so the child keeps the drag. All other events
 * go to SwipeRefreshLayout's own interception.
 */
package com.belvabex.happinesscommunity.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A SwipeRefreshLayout that leaves sideways drags to its content (such as a banner) and takes
 * only drags that go more down than across.
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout {

    private final int touchSlop;
    private float startX;
    private float startY;
    private boolean sideways;

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                sideways = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (sideways) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                // With a slop of 8, a move of dx 12 and dy 5 counts as sideways, while dx 6 leaves
                // the gesture undecided.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - startY)) {
                    sideways = true;
                    return false;
                }
                break;
            default:
                break;
        }
        // The DOWN also goes on, so the superclass can track where the gesture starts.
        return super.onInterceptTouchEvent(ev);
    }
}
