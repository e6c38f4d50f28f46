/*
 * Binds MeetHistoryFragment's list, loading view and swipe-refresh fields to the views with those
 * ids in the inflated fragment view, and clears them on unbind. Every lookup is required, so a
 * layout lacking any of the three ids fails at bind time rather than leaving a null field.
 */
package com.belvabex.happinesscommunity.activity.serve.meet;

import android.view.View;

import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.R;

public class MeetHistoryFragment$$ViewBinder<T extends com.belvabex.happinesscommunity.activity.serve.meet.MeetHistoryFragment> implements ButterKnife.ViewBinder<T> {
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
    // Reached through ButterKnife.unbind in onDestroyView, after which the fields are null.
    target.recycleView = null;
    target.loadView = null;
    target.swipeRefresh = null;
  }
}
