/*
 * Finds the three views MineBillFragment needs in its inflated layout by id and assigns them to
 * its fields, and sets those fields back to null on unbind.
 */
package com.belvabex.happinesscommunity.activity.mine.bill;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.mine.bill.pinnedheaderlistview.PinnedHeaderLoadMoreListView;

public class MineBillFragment$$ViewBinder<T extends com.belvabex.happinesscommunity.activity.mine.bill.MineBillFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws if the id is missing. The quoted field name is only
    // used in that error message and in the message for a failed cast.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.loadView, "field 'loadView'");
    target.loadView = finder.castView(view, R.id.loadView, "field 'loadView'");
  }

  @Override
  public void unbind(T target) {
    // Drops the view references so the fragment no longer holds views after it is unbound.
    target.listView = null;
    target.swipeLayout = null;
    target.loadView = null;
  }
}
