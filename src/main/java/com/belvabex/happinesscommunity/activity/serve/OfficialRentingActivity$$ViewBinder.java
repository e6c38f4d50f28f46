/*
 * Wires the official-renting screen's placeholder view, list and swipe-refresh layout into the
 * activity's fields, each through findRequiredView and castView. unbind sets all three back to
 * null. No click handlers are bound here.
 */
package com.belvabex.happinesscommunity.activity.serve;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;

public class OfficialRentingActivity$$ViewBinder<T extends OfficialRentingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.rcv_official_renting, "field 'rcvOfficialRenting'");
    target.rcvOfficialRenting = finder.castView(view, R.id.rcv_official_renting, "field 'rcvOfficialRenting'");
    view = finder.findRequiredView(source, R.id.sfl_official_renting, "field 'sflOfficialRenting'");
    target.sflOfficialRenting = finder.castView(view, R.id.sfl_official_renting, "field 'sflOfficialRenting'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set; the activity must not use them after unbinding.
    target.emptyView = null;
    target.rcvOfficialRenting = null;
    target.sflOfficialRenting = null;
  }
}
