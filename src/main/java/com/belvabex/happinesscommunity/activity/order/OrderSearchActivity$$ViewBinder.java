/*
 * Connects OrderSearchActivity's two annotated fields to views in the inflated layout and clears
 * them again: bind looks up each required view by id and casts it to the field's type, and unbind
 * sets the same two fields back to null.
 */
package com.belvabex.happinesscommunity.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.R;

public class OrderSearchActivity$$ViewBinder<T extends com.belvabex.happinesscommunity.activity.order.OrderSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.et_search_comm, "field 'etSearchComm'");
    target.etSearchComm = finder.castView(view, R.id.et_search_comm, "field 'etSearchComm'");
  }

  @Override
  public void unbind(T target) {
    target.emptyView = null;
    target.etSearchComm = null;
  }
}
