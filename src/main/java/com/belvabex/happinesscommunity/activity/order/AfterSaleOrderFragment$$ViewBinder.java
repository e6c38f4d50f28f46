/*
 * Copies the three views an AfterSaleOrderFragment needs out of an inflated layout into its
 * fields, matching them by resource id, and clears them again on unbind. Each lookup is required,
 * so bind fails if the layout lacks any of the three ids or a view has another type.
 */
package com.belvabex.happinesscommunity.activity.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;

public class AfterSaleOrderFragment$$ViewBinder<T extends AfterSaleOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.empty_view_my_order_list, "field 'emptyView'");
    target.emptyView = (LoadView) finder.castView(view, R.id.empty_view_my_order_list, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.rc_view, "field 'rcListView'");
    target.rcListView = (RefreshRecyclerView) finder.castView(view, R.id.rc_view, "field 'rcListView'");
    view = finder.findRequiredView(source, R.id.srf_order, "field 'srfOrder'");
    target.srfOrder = (SwipeRefreshLayout) finder.castView(view, R.id.srf_order, "field 'srfOrder'");
  }

  /**
   * Nulls the fields so the fragment holds no views once its view is gone; bind must run again
   * before they are used.
   */
  @Override public void unbind(T target) {
    target.emptyView = null;
    target.rcListView = null;
    target.srfOrder = null;
  }
}
