package com.belvabex.happinesscommunity.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.belvabex.library.widget.MyListView;

/**
 * A ListView that shows all its rows without scrolling: the library's MyListView under the name
 * these layouts use.
 */
public class NoScrollListView extends MyListView {

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
