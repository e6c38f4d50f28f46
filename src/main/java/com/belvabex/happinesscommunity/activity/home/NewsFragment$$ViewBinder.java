/*
 * Connects a NewsFragment to its RecyclerView and SwipeRefreshLayout. bind finds each view by id
 * and casts it into the matching field.
 */
package com.belvabex.happinesscommunity.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.R;

public class NewsFragment$$ViewBinder<T extends NewsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle_news, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycle_news, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipe_refresh'");
    target.swipe_refresh = finder.castView(view, R.id.swipe_refresh, "field 'swipe_refresh'");
  }

  /**
   * Clears both fields, so the fragment must bind again before touching the list or the refresh
   * spinner.
   */
  @Override public void unbind(T target) {
    target.recycleView = null;
    target.swipe_refresh = null;
  }
}
