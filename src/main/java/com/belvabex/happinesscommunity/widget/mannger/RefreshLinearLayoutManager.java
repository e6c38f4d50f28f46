package com.belvabex.happinesscommunity.widget.mannger;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * A vertical LinearLayoutManager for lists that a refresh empties and refills: the list's data
 * changes before notifyData tells the adapter, and a layout pass in between finds fewer items
 * than it holds views for. That pass is dropped instead of crashing; the notify lays it out anew.
 */
public class RefreshLinearLayoutManager extends LinearLayoutManager {

    public RefreshLinearLayoutManager(Context context) {
        super(context);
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
