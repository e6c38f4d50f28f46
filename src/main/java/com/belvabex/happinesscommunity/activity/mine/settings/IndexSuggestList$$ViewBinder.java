/*
 * ButterKnife binder for IndexSuggestList. bind finds the recycler view, the swipe refresh layout
 * and the load view by id in the source and casts each into the matching field of the activity.
 * unbind sets all three fields back to null.
 */
package com.belvabex.happinesscommunity.activity.mine.settings;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.R;

public class IndexSuggestList$$ViewBinder<T extends IndexSuggestList> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field gets its own findRequiredView and castView pair. The string names the field in
    // the error raised when the view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.loadView, "field 'loadView'");
    target.loadView = finder.castView(view, R.id.loadView, "field 'loadView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.swipeLayout = null;
    target.loadView = null;
  }
}
