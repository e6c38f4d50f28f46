/*
 * getItemOffsets reserves HEIGHT pixels under every item except the adapter's last. onDraw paints
 * a rect into that gap for each attached child, between the list's left and right padding. isLast
 * compares adapter positions rather than child indexes, so the line only disappears under the real
 * last item, even while it is scrolled off screen.
 */
package com.belvabex.happinesscommunity.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvabex.happinesscommunity.R;

/**
 * A one-pixel line in the divider colour below each item of a vertical list but the last.
 */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int HEIGHT = 1;
    private final Paint paint = new Paint();

    public SimpleDividerItemDecoration(Context context) {
        paint.setColor(ContextCompat.getColor(context, R.color.shallow_divider));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!isLast(view, parent)) {
            // Reserving the space means the line sits between items instead of over the next one.
            outRect.bottom = HEIGHT;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            // The line starts below the bottom margin, inside the reserved gap: a bottom of 120
            // with a margin of 4 gives a rect from 124 to 125.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + HEIGHT, paint);
        }
    }

    private static boolean isLast(View view, RecyclerView parent) {
        // Without an adapter no item counts as last, so every item gets a line.
        return parent.getAdapter() != null
                && parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1;
    }
}
