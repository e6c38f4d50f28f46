/*
 * Binds MyOrderFragment's empty-state view, swipe-refresh layout and recycler view from the
 * inflated layout into the fragment's fields. It also clears those fields again on unbind.
 */
package com.belvabex.happinesscommunity.activity.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;

public class MyOrderFragment$$ViewBinder<T extends MyOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the id is missing from the layout, so a
    // layout lacking any of these three ids breaks binding.
    view = finder.findRequiredView(source, R.id.empty_view_my_order_list, "field 'emptyView'");
    target.emptyView = (LoadView) finder.castView(view, R.id.empty_view_my_order_list, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.srf_order, "field 'sdvFragmentCircle'");
    target.sdvFragmentCircle = (SwipeRefreshLayout) finder.castView(view, R.id.srf_order, "field 'sdvFragmentCircle'");
    view = finder.findRequiredView(source, R.id.rc_view, "field 'rcView'");
    target.rcView = (RefreshRecyclerView) finder.castView(view, R.id.rc_view, "field 'rcView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields after the view is destroyed lets MyOrderFragment's delayed refresh detect
    // the unbound state through its null check on sdvFragmentCircle.
    target.emptyView = null;
    target.sdvFragmentCircle = null;
    target.rcView = null;
  }
}
