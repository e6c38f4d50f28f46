/*
 * Binds SingleCustomerListActivity's list, empty-state view and refresh layout by id in bind,
 * failing at the first id missing from source. unbind clears the three fields, and no click
 * listeners are attached here.
 */
package com.belvabex.happinesscommunity.activity.customerServer;

import android.view.View;

import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.R;

public class SingleCustomerListActivity$$ViewBinder<T extends com.belvabex.happinesscommunity.activity.customerServer.SingleCustomerListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each description string is what the error names if the id is absent or the view cannot be
    // cast to the field's type.
    view = finder.findRequiredView(source, R.id.lv_single, "field 'lvSingle'");
    target.lvSingle = finder.castView(view, R.id.lv_single, "field 'lvSingle'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.swf_single, "field 'swfSingle'");
    target.swfSingle = finder.castView(view, R.id.swf_single, "field 'swfSingle'");
  }

  @Override
  public void unbind(T target) {
    target.lvSingle = null;
    target.emptyView = null;
    target.swfSingle = null;
  }
}
