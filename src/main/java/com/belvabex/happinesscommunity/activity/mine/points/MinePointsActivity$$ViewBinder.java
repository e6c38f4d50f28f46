/*
 * Connects MinePointsActivity to its layout: bind finds the points text, tab strip and pager by id
 * and stores them in the activity's fields, then sends taps on points_more to the activity's
 * onClick. unbind clears the three fields.
 */
package com.belvabex.happinesscommunity.activity.mine.points;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;

public class MinePointsActivity$$ViewBinder<T extends com.belvabex.happinesscommunity.activity.mine.points.MinePointsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when an id is absent, so the activity's
    // layout must hold all four ids.
    view = finder.findRequiredView(source, R.id.points, "field 'points'");
    target.points = finder.castView(view, R.id.points, "field 'points'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.points_more, "method 'onClick'");
    // The debouncing listener drops a quick repeat tap, so onClick is not run twice for one double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.points = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
