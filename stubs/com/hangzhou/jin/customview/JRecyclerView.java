/*
 * Stand-in for the view library com.hangzhou.jin.customview, written from this app's callers:
 * a pull-to-refresh list; a RecyclerView and a LoadView cover in a parent frame, built in code.
 */
package com.hangzhou.jin.customview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class JRecyclerView extends SwipeRefreshLayout {

    private final FrameLayout parent;
    private final RecyclerView recyclerView;
    private final LoadView loadView;

    public JRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parent = new FrameLayout(context);
        recyclerView = new RecyclerView(context);
        loadView = new LoadView(context, null);
        parent.addView(recyclerView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(loadView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(parent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The pull starts a refresh only when the list is at its top. */
    @Override
    public boolean canChildScrollUp() {
        return recyclerView.canScrollVertically(-1);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    /** Puts a gap of the given dimension resource above the list, showing the parent's background. */
    public void MarginTop(int dimenRes) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
        lp.topMargin = getResources().getDimensionPixelSize(dimenRes);
        recyclerView.setLayoutParams(lp);
    }

    public View getParentView() {
        return parent;
    }

    public void loading() {
        loadView.loading();
    }

    public void loadComplete() {
        loadView.loadComplete();
    }

    public void loadCompleteNoData(int imageRes, String message) {
        loadView.loadCompleteNoData(imageRes, message);
    }

    public void loadCompleteNoData(int imageRes, int messageRes) {
        loadView.loadCompleteNoData(imageRes, messageRes);
    }
}
