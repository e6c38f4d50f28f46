/*
 * Connects LendDepartmentListActivity's empty-state view, recycler list and swipe-refresh layout
 * to the views with matching ids in the given source. findRequiredView fails when any of them is
 * missing. unbind sets all three fields back to null. No click listeners are set here; row clicks
 * are set up through the activity's adapter.
 */
package com.belvabex.happinesscommunity.activity.serve.enterprise;

import android.view.View;

import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.R;

public class LendDepartmentListActivity$$ViewBinder<T extends com.belvabex.happinesscommunity.activity.serve.enterprise.LendDepartmentListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.empty_view_my_order_list, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view_my_order_list, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.refresh_business_department, "field 'recycleBusinessDepartment'");
    target.recycleBusinessDepartment = finder.castView(view, R.id.refresh_business_department, "field 'recycleBusinessDepartment'");
    view = finder.findRequiredView(source, R.id.srf_business_department, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.srf_business_department, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.emptyView = null;
    target.recycleBusinessDepartment = null;
    target.refreshLayout = null;
  }
}
