/*
 * Binds the mentor list screen's empty-state view, recycler list and pull-to-refresh container
 * into the activity's fields by id, and sets them back to null on unbind. Each lookup fails with
 * the quoted field description if its id is missing from the layout or the view has the wrong
 * type. The list field is bound to refresh_enterprise_mentor and the refresh container to
 * srf_enterprise_mentor.
 */
package com.belvabex.happinesscommunity.activity.serve.enterprise;

import android.view.View;

import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.R;

public class EnterpriseMentorActivity$$ViewBinder<T extends EnterpriseMentorActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.empty_view_mentor, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view_mentor, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.refresh_enterprise_mentor, "field 'recycleEnterpriseMentor'");
    target.recycleEnterpriseMentor = finder.castView(view, R.id.refresh_enterprise_mentor, "field 'recycleEnterpriseMentor'");
    view = finder.findRequiredView(source, R.id.srf_enterprise_mentor, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.srf_enterprise_mentor, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.emptyView = null;
    target.recycleEnterpriseMentor = null;
    target.refreshLayout = null;
  }
}
