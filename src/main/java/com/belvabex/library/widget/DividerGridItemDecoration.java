/*
 * Grid divider decoration that works in two steps: getItemOffsets reserves a dividerSize strip to
 * the right of and below every item, and onDraw paints those same strips with one fill paint. The
 * two methods must agree on which sides get space.
 */
package com.belvabex.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的分割线：每项的右侧和下方各留 px 宽的间隔，并以 color 填充
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final int dividerSize;
    private final Paint paint;

    public DividerGridItemDecoration(Context context, int dividerSize, int dividerColor) {
        this.dividerSize = dividerSize;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the same offset whatever its position, so the last column and the last
        // row also get a trailing strip; the left and top get none.
        outRect.set(0, 0, dividerSize, dividerSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding the margins puts each strip just outside the child's margin box, which is
            // where the reserved offset sits.
            int right = child.getRight() + params.rightMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            // right-hand strip, then the bottom strip including the corner
            c.drawRect(right, child.getTop() - params.topMargin, right + dividerSize, bottom, paint);
            c.drawRect(child.getLeft() - params.leftMargin, bottom, right + dividerSize, bottom + dividerSize, paint);
        }
    }
}
