/*
 * Looks up the list, the swipe-refresh layout and the load view of the visitor history fragment by
 * resource id, casts each into the matching fragment field, and clears the same three fields on
 * unbind.
 */
package com.belvabex.happinesscommunity.activity.serve.visitor;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.LoadMoreListView;

public class VisitorHistoryFragment$$ViewBinder<T extends VisitorHistoryFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from the
    // source, so the layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.lst, "field 'lst'");
    target.lst = finder.castView(view, R.id.lst, "field 'lst'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.load_view, "field 'loadView'");
    target.loadView = finder.castView(view, R.id.load_view, "field 'loadView'");
  }

  @Override
  public void unbind(T target) {
    target.lst = null;
    target.refreshLayout = null;
    target.loadView = null;
  }
}
