/*
 * In init, the list registers itself as its own scroll listener and adds its own item-click
 * handling. That handling turns raw list positions into a section and an in-section position
 * through the SectionedBaseAdapter. setAdapter keeps the sectioned adapter, or null for any other
 * kind, and every path checks it first. dispatchDraw paints the pinned header over the children on
 * each frame, reusing one header view. The loading and noMore flags gate load requests:
 * onScrollStateChanged sets loading, and the owner must call onLoadMoreComplete to clear it, or no
 * further load is asked for.
 */
package com.belvabex.happinesscommunity.activity.mine.bill.pinnedheaderlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list for a SectionedBaseAdapter: the header of the top section stays pinned at the top (the
 * next header pushes it away), taps report section and position, and stopping at the end of the
 * list asks for more through the OnLoadMoreListener.
 */
public class PinnedHeaderLoadMoreListView extends ListView implements AbsListView.OnScrollListener {
    private SectionedBaseAdapter sectionedAdapter;
    private View pinnedHeader;
    private OnLoadMoreListener onLoadMoreListener;
    private OnItemClickListener onItemClickListener;
    private TextView footerText;
    /**
     * This is true from a load request until onLoadMoreComplete, and it blocks repeated requests
     * in between.
     */
    private boolean loading;
    /**
     * Only onLoadMoreComplete sets this flag, so changing the adapter leaves it as it was. Only a
     * later onLoadMoreComplete(false) clears it.
     */
    private boolean noMore;

    public PinnedHeaderLoadMoreListView(Context context) {
        super(context);
        init(context);
    }

    public PinnedHeaderLoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // ListView holds only one scroll listener, so a later outside call to setOnScrollListener
        // would replace this one and stop the load-more check.
        super.setOnScrollListener(this);
        // The footer row stays; only its text is shown or hidden, so the row takes no height when
        // nothing is loading.
        LinearLayout footer = new LinearLayout(context);
        footerText = new TextView(context);
        footerText.setGravity(Gravity.CENTER);
        // 12dp converted to pixels; for example, at a density of 3.0 it gives 36 px at the top and
        // bottom.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        footerText.setPadding(0, padding, 0, padding);
        footerText.setVisibility(GONE);
        footer.addView(footerText, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The footer is added as not selectable, so the footer row itself does not produce item
        // clicks.
        addFooterView(footer, null, false);
        super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header views come before the adapter rows, so their count is subtracted.
                // Positions at or past the adapter count, such as the footer, are dropped.
                int rawPosition = position - getHeaderViewsCount();
                if (onItemClickListener == null || sectionedAdapter == null || rawPosition >= sectionedAdapter.getCount()) {
                    return;
                }
                int section = sectionedAdapter.getSectionForPosition(rawPosition);
                int inSection = sectionedAdapter.getPositionInSectionForPosition(rawPosition);
                // A negative in-section position marks the section header row itself, so the tap
                // is reported as a section click.
                if (inSection < 0) {
                    onItemClickListener.onSectionClick(parent, view, section, id);
                } else {
                    onItemClickListener.onItemClick(parent, view, section, inSection, id);
                }
            }
        });
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Any other adapter still shows its rows, but it gets no pinned header, no section clicks
        // and no load-more.
        sectionedAdapter = adapter instanceof SectionedBaseAdapter ? (SectionedBaseAdapter) adapter : null;
        // The header is dropped so the next draw asks the new adapter for a fresh header view
        // instead of handing it one from the old adapter.
        pinnedHeader = null;
        super.setAdapter(adapter);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Ends a load. With noMoreData the footer says so and the end of the list no longer asks for
     * more.
     */
    public void onLoadMoreComplete(boolean noMoreData) {
        loading = false;
        noMore = noMoreData;
        footerText.setText("没有更多了");
        // With false, the footer stays hidden until the next load shows the loading text again.
        footerText.setVisibility(noMoreData ? VISIBLE : GONE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // This runs only when scrolling stops, and only while the last row is on screen; that row
        // is the footer, since getCount includes it. An empty adapter never triggers a load.
        if (scrollState == SCROLL_STATE_IDLE && onLoadMoreListener != null && !loading && !noMore
                && sectionedAdapter != null && sectionedAdapter.getCount() > 0
                && getLastVisiblePosition() >= getCount() - 1) {
            loading = true;
            footerText.setText("正在加载...");
            footerText.setVisibility(VISIBLE);
            onLoadMoreListener.onLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The first visible position is converted to an adapter position. While a list header view
        // is at the top, the value is negative and nothing is pinned.
        int first = getFirstVisiblePosition() - getHeaderViewsCount();
        if (sectionedAdapter == null || first < 0 || first >= sectionedAdapter.getCount()) {
            return;
        }
        // Gets the header of the section that holds the first visible row. The previous
        // pinnedHeader is passed back so the adapter can reuse it.
        pinnedHeader = sectionedAdapter.getSectionHeaderView(sectionedAdapter.getSectionForPosition(first), pinnedHeader, this);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // The header is measured at the list width minus padding, with an unbounded height,
        // because it is never added as a child and gets no layout pass from the list.
        pinnedHeader.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = pinnedHeader.getMeasuredHeight();
        pinnedHeader.layout(0, 0, width, height);
        // The next visible section header pushes the pinned one up as it reaches it.
        int offset = 0;
        // The loop starts at child 1, because child 0 is the first visible row, and looks among
        // the following visible rows for the next section header.
        for (int i = 1; i < getChildCount(); i++) {
            int position = first + i;
            if (position >= sectionedAdapter.getCount()) break;
            if (sectionedAdapter.isSectionHeader(position)) {
                // The offset is negative when that header's top is above the pinned height. For
                // example, a height of 40 with a header at top 25 gives -15, moving the pinned
                // header up by 15. A header at top 40 or lower gives 0.
                offset = Math.min(0, getChildAt(i).getTop() - height);
                break;
            }
        }
        canvas.save();
        // The pinned header is drawn after the children so it covers the top row. save and restore
        // keep the translate from affecting any later drawing.
        canvas.translate(getPaddingLeft(), offset);
        pinnedHeader.draw(canvas);
        canvas.restore();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnItemClickListener {
        void onItemClick(AdapterView<?> adapterView, View view, int section, int position, long id);

        /**
         * Called for taps on a section header row.
         */
        void onSectionClick(AdapterView<?> adapterView, View view, int section, long id);
    }
}
