/*
 * Binds CommentActivity's list, refresh layout and load view to the views with matching ids in
 * source, casting each to its field type. findRequiredView fails when an id is missing. unbind
 * nulls the three fields so the activity no longer holds the views.
 */
package com.belvabex.happinesscommunity.activity.message;

import android.view.View;

import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.R;

public class CommentActivity$$ViewBinder<T extends CommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lst_common, "field 'lstCommon'");
    target.lstCommon = finder.castView(view, R.id.lst_common, "field 'lstCommon'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.load_view, "field 'loadView'");
    target.loadView = finder.castView(view, R.id.load_view, "field 'loadView'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind set.
    target.lstCommon = null;
    target.refreshLayout = null;
    target.loadView = null;
  }
}
