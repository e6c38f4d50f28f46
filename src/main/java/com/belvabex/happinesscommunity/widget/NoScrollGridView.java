package com.belvabex.happinesscommunity.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.belvabex.library.widget.MyGridView;

/**
 * A GridView that shows all its cells without scrolling, for grids inside scrolling pages and
 * list rows: the library's MyGridView under the name these layouts use.
 */
public class NoScrollGridView extends MyGridView {

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
