/*
 * Looks up the list, swipe-refresh layout and load view of the activity list screen and stores
 * them in the target's fields. unbind nulls the same three fields, so bind must run first, and
 * findRequiredView fails when any id is missing.
 */
package com.belvabex.happinesscommunity.activity.active;

import android.view.View;

import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.R;

public class ActiveListActivity$$ViewBinder<T extends ActiveListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.active_lst, "field 'activeLst'");
    target.activeLst = finder.castView(view, R.id.active_lst, "field 'activeLst'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.load_view, "field 'load_view'");
    target.load_view = finder.castView(view, R.id.load_view, "field 'load_view'");
  }

  @Override
  public void unbind(T target) {
    target.activeLst = null;
    target.refreshLayout = null;
    target.load_view = null;
  }
}
