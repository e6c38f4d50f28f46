package com.belvabex.happinesscommunity.activity.business.pinnedheaderlistview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The product list on the right of a service page. It reports the first and last visible rows
 * whenever they may have changed, so the category list on the left can follow.
 */
public class RightRecyclerView extends RecyclerView {

    public RightRecyclerView(Context context) {
        super(context);
    }

    public RightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Needs a LinearLayoutManager. Nothing is reported while no row is visible.
     */
    public void addScrollListener(final ScrollListener listener) {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!(getLayoutManager() instanceof LinearLayoutManager)) return;
                LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
                int first = manager.findFirstVisibleItemPosition();
                if (first != NO_POSITION) {
                    listener.scrolling(first, manager.findLastVisibleItemPosition());
                }
            }
        });
    }

    public interface ScrollListener {
        void scrolling(int firstVisibleItemPosition, int lastVisibleItemPosition);
    }
}
