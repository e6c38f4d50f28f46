/*
 * Wires the ride list screen's views into its activity. bind looks up each required view in the
 * source by its id, casts it, and stores it in the matching field of the target. It also gives the
 * publish-route text a debounced click handler that calls the target's onViewClicked. unbind
 * clears the same four fields, so the activity's view fields are usable only between bind and
 * unbind.
 */
package com.belvabex.happinesscommunity.activity.social.fastcar;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.R;

public class FastCarListActivity$$ViewBinder<T extends com.belvabex.happinesscommunity.activity.social.fastcar.FastCarListActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field and method in that failure.
    view = finder.findRequiredView(source, R.id.tx_publish_route, "field 'txPublishRoute' and method 'onViewClicked'");
    target.txPublishRoute = finder.castView(view, R.id.tx_publish_route, "field 'txPublishRoute'");
    // The debouncing listener ignores repeat clicks until it re-enables, so a quick double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });

    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");

    view = finder.findRequiredView(source, R.id.loadView, "field 'loadView'");
    target.loadView = finder.castView(view, R.id.loadView, "field 'loadView'");

    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.txPublishRoute = null;
    target.recycleView = null;
    target.loadView = null;
    target.swipeRefreshLayout = null;
  }
}
