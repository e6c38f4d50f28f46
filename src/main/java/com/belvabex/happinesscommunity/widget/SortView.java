/*
 * Draws the entries of sections from top to bottom in equal rows, and maps the vertical position
 * of a touch to a row index. onDraw and onTouchEvent both split the height by sections.length.
 * current remembers the last row reported, so the listener fires only when the row changes, and it
 * is cleared when the gesture ends.
 */
package com.belvabex.happinesscommunity.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;

import com.belvabex.happinesscommunity.R;

/**
 * A column of index letters, one row each. Touching or sliding over it reports the letter under
 * the finger each time it changes.
 */
public class SortView extends View {

    /**
     * Each entry is drawn and reported through String.valueOf, so any object type works, and the
     * number of entries sets the row height.
     */
    private final Object[] sections;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    /**
     * -1 means no row is touched, so the first row under a new press is always reported.
     */
    private int current = -1;

    public SortView(Context context, Object[] sections) {
        super(context);
        this.sections = sections;
        paint.setColor(ContextCompat.getColor(context, R.color.font_color_gray));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (sections.length == 0) {
            return;
        }
        float rowHeight = (float) getHeight() / sections.length;
        paint.setTextSize(rowHeight * 0.7f);
        for (int i = 0; i < sections.length; i++) {
            // Centers the glyphs vertically, and ascent is negative: for a 40px row with ascent
            // -21 and descent 6, the baseline is 40*i + (40+21-6)/2 = 40*i + 27.5.
            float baseline = rowHeight * i + (rowHeight - paint.ascent() - paint.descent()) / 2;
            canvas.drawText(String.valueOf(sections[i]), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Scales y into rows: with height 260 and 26 sections, y 135 gives 135/260*26 =
                // 13.5, which truncates to 13. A finger far enough above or below the view gives
                // an index out of range, and the check below drops it.
                int index = (int) (event.getY() / getHeight() * sections.length);
                if (index >= 0 && index < sections.length && index != current) {
                    current = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(String.valueOf(sections[index]));
                    }
                }
                return true;
            default:
                // Up, cancel and every other action clear current, so pressing the same letter
                // again reports it again.
                current = -1;
                return true;
        }
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
