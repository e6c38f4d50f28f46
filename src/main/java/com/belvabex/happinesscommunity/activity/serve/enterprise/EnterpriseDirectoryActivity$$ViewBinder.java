/*
 * Fills the directory activity's three view fields from the layout by id in bind and clears them
 * in unbind. No click handlers are set here; the activity registers its own refresh and load-more
 * listeners on these views, so they must be bound before it uses them.
 */
package com.belvabex.happinesscommunity.activity.serve.enterprise;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;

public class EnterpriseDirectoryActivity$$ViewBinder<T extends com.belvabex.happinesscommunity.activity.serve.enterprise.EnterpriseDirectoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    // The view with id refresh_enterprise_directory is cast to RefreshRecyclerView, so changing
    // that view's type in the layout makes binding fail.
    view = finder.findRequiredView(source, R.id.refresh_enterprise_directory, "field 'recycleEnterpriseDirectory'");
    target.recycleEnterpriseDirectory = finder.castView(view, R.id.refresh_enterprise_directory, "field 'recycleEnterpriseDirectory'");
    view = finder.findRequiredView(source, R.id.srf_enterprise_directory, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.srf_enterprise_directory, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.emptyView = null;
    target.recycleEnterpriseDirectory = null;
    target.refreshLayout = null;
  }
}
