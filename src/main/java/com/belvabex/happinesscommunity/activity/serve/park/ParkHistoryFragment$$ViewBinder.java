/*
 * Binds the history fragment's list, loading placeholder and pull-to-refresh container from its
 * inflated view by id. Each lookup throws if the id is missing. unbind nulls all three fields
 * again when the fragment's view is torn down.
 */
package com.belvabex.happinesscommunity.activity.serve.park;

import android.view.View;

import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.R;

public class ParkHistoryFragment$$ViewBinder<T extends com.belvabex.happinesscommunity.activity.serve.park.ParkHistoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.loadView, "field 'loadView'");
    target.loadView = finder.castView(view, R.id.loadView, "field 'loadView'");
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.recycleView = null;
    target.loadView = null;
    target.swipeRefresh = null;
  }
}
