/*
 * Wires CarOrderFragment's list, pull-to-refresh container and load view from the inflated layout
 * into the fragment's fields; no click handlers are bound here. findRequiredView fails on a
 * missing id, and unbind, reached through the fragment's onDestroyView, nulls all three.
 */
package com.belvabex.happinesscommunity.activity.social.fastcar;

import android.view.View;

import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.R;

public class CarOrderFragment$$ViewBinder<T extends CarOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.loadView, "field 'loadView'");
    target.loadView = finder.castView(view, R.id.loadView, "field 'loadView'");
  }

  @Override
  public void unbind(T target) {
    target.recycleView = null;
    target.swipeLayout = null;
    target.loadView = null;
  }
}
