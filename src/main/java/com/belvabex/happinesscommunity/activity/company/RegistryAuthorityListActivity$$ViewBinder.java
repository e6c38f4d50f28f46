/*
 * Looks up the three views that RegistryAuthorityListActivity uses and stores them in its fields,
 * casting each one to the field's type. findRequiredView requires each id to be present in the
 * source. unbind clears the same three fields, so the activity stops holding the views.
 */
package com.belvabex.happinesscommunity.activity.company;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;

public class RegistryAuthorityListActivity$$ViewBinder<T extends RegistryAuthorityListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.empty_view_list_check, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view_list_check, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.refresh_enterprise_check, "field 'refreshRecyclerView'");
    target.refreshRecyclerView = finder.castView(view, R.id.refresh_enterprise_check, "field 'refreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.srf_enterprise_check, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.srf_enterprise_check, "field 'refreshLayout'");
  }

  @Override public void unbind(T target) {
    target.emptyView = null;
    target.refreshRecyclerView = null;
    target.refreshLayout = null;
  }
}
