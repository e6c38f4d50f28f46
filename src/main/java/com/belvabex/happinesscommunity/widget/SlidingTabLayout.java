package com.belvabex.happinesscommunity.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvabex.happinesscommunity.entity.OrderTypeInfo;

import java.util.List;

/**
 * A row of tabs over a ViewPager, one per page titled by the adapter's page title, with a line
 * under the current one that follows the swipe. A tab tap shows its page; the row scrolls to keep
 * the current tab in sight. Tabs are made from the layout given to setCustomTabView; its point
 * view, if named, marks the types (OrderTypeInfo) that have something to deal with.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private static final int INDICATOR_DP = 2;

    private final TabStrip tabStrip;
    private int tabLayoutId;
    private int tabTextId;
    private int tabPointId;
    private boolean distributeEvenly;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    private final ViewPager.OnPageChangeListener pagerListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            tabStrip.moveTo(position, positionOffset);
            View tab = tabStrip.getChildAt(position);
            if (tab != null) {
                scrollTo(tab.getLeft() + (int) (positionOffset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2, 0);
            }
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            tabStrip.moveTo(position, 0);
            selectTab(position);
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageScrollStateChanged(state);
            }
        }
    };

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabStrip = new TabStrip(context);
        addView(tabStrip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setCustomTabView(int layoutResId, int textViewId) {
        setCustomTabView(layoutResId, textViewId, 0);
    }

    /**
     * Each tab is made from layoutResId; the title goes into textViewId, pointId (0 for none) is
     * the mark of setViewPager's types.
     */
    public void setCustomTabView(int layoutResId, int textViewId, int pointId) {
        tabLayoutId = layoutResId;
        tabTextId = textViewId;
        tabPointId = pointId;
    }

    public void setSelectedIndicatorColors(int color) {
        tabStrip.paint.setColor(color);
        tabStrip.invalidate();
    }

    /**
     * With true the tabs share the width equally, else each is as wide as its title.
     */
    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    /**
     * Hears the pager's page changes through this layout.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        onPageChangeListener = listener;
    }

    public void setViewPager(ViewPager viewPager) {
        setViewPager(viewPager, null);
    }

    /**
     * Makes the tabs anew from the pager's adapter; types, when given, tell per tab whether to
     * show its point.
     */
    public void setViewPager(ViewPager pager, List<OrderTypeInfo> types) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pagerListener);
        }
        viewPager = pager;
        tabStrip.removeAllViews();
        if (pager == null || pager.getAdapter() == null) {
            return;
        }
        pager.addOnPageChangeListener(pagerListener);
        PagerAdapter adapter = pager.getAdapter();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab;
            TextView title;
            if (tabLayoutId != 0) {
                tab = inflater.inflate(tabLayoutId, tabStrip, false);
                title = (TextView) tab.findViewById(tabTextId);
            } else {
                title = new TextView(getContext());
                tab = title;
            }
            title.setText(adapter.getPageTitle(i));
            if (tabPointId != 0 && types != null && i < types.size()) {
                tab.findViewById(tabPointId).setVisibility(types.get(i).isHasNoDeal() ? VISIBLE : GONE);
            }
            LinearLayout.LayoutParams lp = distributeEvenly
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabStrip.addView(tab, lp);
        }
        tabStrip.moveTo(pager.getCurrentItem(), 0);
        selectTab(pager.getCurrentItem());
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setSelected(i == position);
        }
    }

    /**
     * The tabs in a row, and the line under the current one.
     */
    private static class TabStrip extends LinearLayout {

        final Paint paint = new Paint();
        private int position;
        private float offset;

        TabStrip(Context context) {
            super(context);
            setWillNotDraw(false);
        }

        void moveTo(int position, float offset) {
            this.position = position;
            this.offset = offset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            View tab = getChildAt(position);
            if (tab == null) {
                return;
            }
            float left = tab.getLeft();
            float right = tab.getRight();
            View next = getChildAt(position + 1);
            if (next != null && offset > 0) {
                left += offset * (next.getLeft() - left);
                right += offset * (next.getRight() - right);
            }
            float thickness = INDICATOR_DP * getResources().getDisplayMetrics().density;
            canvas.drawRect(left, getHeight() - thickness, right, getHeight(), paint);
        }
    }
}
