/*
 * Looks up the list view, the no-data layout and the swipe-refresh layout of ExpressCompanyList in
 * bind and assigns them to the matching fields. unbind sets the same three fields back to null.
 * findRequiredView fails if any of these ids is missing from the layout. After a successful bind,
 * all three fields are set before the activity uses them.
 */
package com.belvabex.happinesscommunity.activity.serve.express;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.R;

public class ExpressCompanyList$$ViewBinder<T extends ExpressCompanyList> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lst, "field 'lst'");
    target.lst = finder.castView(view, R.id.lst, "field 'lst'");
    view = finder.findRequiredView(source, R.id.no_data_layout, "field 'no_data_layout'");
    target.no_data_layout = finder.castView(view, R.id.no_data_layout, "field 'no_data_layout'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
  }

  /**
   * Only the field references are cleared; the views themselves are left as they are.
   */
  @Override
  public void unbind(T target) {
    target.lst = null;
    target.no_data_layout = null;
    target.swipeLayout = null;
  }
}
