package com.belvabex.happinesscommunity.widget.mannger;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * RefreshLinearLayoutManager's grid form: a layout pass that finds the data changed ahead of the
 * adapter's notify is dropped instead of crashing.
 */
public class RefreshGridLayoutManager extends GridLayoutManager {

    public RefreshGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
