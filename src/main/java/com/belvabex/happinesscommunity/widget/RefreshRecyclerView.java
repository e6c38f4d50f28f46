package com.belvabex.happinesscommunity.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView that asks for the next page when the user scrolls down to its last item. It
 * asks once, then waits for loadMoreComplete(); setCanLoadMore(false) stops asking when no page
 * is left. The layout manager must be a LinearLayoutManager (a GridLayoutManager is one).
 */
public class RefreshRecyclerView extends RecyclerView {

    private LoadDataListener loadDataListener;
    private boolean canLoadMore = true;
    private boolean loadingMore;

    public RefreshRecyclerView(Context context) {
        super(context);
    }

    public RefreshRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoadDataListener(LoadDataListener loadDataListener) {
        this.loadDataListener = loadDataListener;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    /**
     * The page asked for has come, or failed: the next scroll to the end may ask again.
     */
    public void loadMoreComplete() {
        loadingMore = false;
    }

    /**
     * Shows the adapter's changed data.
     */
    public void notifyData() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy <= 0 || loadingMore || !canLoadMore || loadDataListener == null
                || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
        if (manager.findLastVisibleItemPosition() >= manager.getItemCount() - 1) {
            loadingMore = true;
            loadDataListener.onLoadMore();
        }
    }

    public interface LoadDataListener {
        void onLoadMore();
    }
}
