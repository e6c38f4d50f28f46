/*
 * Connects OrderFragment's recycler and swipe-refresh fields to views in its inflated layout, and
 * clears them again on unbind. bind looks up each view by id as required, then casts it to the
 * field's type.
 */
package com.belvabex.happinesscommunity.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.R;

public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    target.recycleView = (RecyclerView) finder.castView(view, R.id.recycle_view, "field 'recycleView'");
    view = (View) finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'");
    target.swipeRefresh = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefresh, "field 'swipeRefresh'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets callbacks that arrive late see that the view is gone.
    target.recycleView = null;
    target.swipeRefresh = null;
  }
}
