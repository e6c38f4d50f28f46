/*
 * Connects the activity's fields to its inflated views. bind looks up the empty view, recycler
 * view and swipe-refresh layout by id, casts each one to its field's type and fails if any view is
 * missing. unbind clears the same three fields.
 */
package com.belvabex.happinesscommunity.activity.serve;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;

public class PersonalRentingActivity$$ViewBinder<T extends PersonalRentingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.rcv_innings, "field 'rcvInnings'");
    target.rcvInnings = finder.castView(view, R.id.rcv_innings, "field 'rcvInnings'");
    view = finder.findRequiredView(source, R.id.srl_innings, "field 'srl'");
    target.srl = finder.castView(view, R.id.srl_innings, "field 'srl'");
  }

  /**
   * Nulling the fields drops the references to the views once the activity is done with them.
   */
  @Override public void unbind(T target) {
    target.emptyView = null;
    target.rcvInnings = null;
    target.srl = null;
  }
}
