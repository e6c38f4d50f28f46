/*
 * Wires the comment fragment's list and pull-to-refresh container from an inflated view by id,
 * failing at bind time if either is missing or of the wrong type, and clears both references again
 * on unbind.
 */
package com.belvabex.happinesscommunity.activity.business;

import android.view.View;

import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.R;

public class OnlineShoppingAboutCommentFragment$$ViewBinder<T extends com.belvabex.happinesscommunity.activity.business.OnlineShoppingAboutCommentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling these fields matters to the fragment: its network callbacks check refreshLayout for
    // null and return early once the view has been unbound.
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
