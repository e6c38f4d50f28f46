/*
 * Connects MinePointsProductActivity to its layout: bind finds the refresh container, loading
 * view, product list, balance text and root layout by id and stores them in the activity's fields,
 * and unbind sets all five to null.
 */
package com.belvabex.happinesscommunity.activity.mine.points;

import android.view.View;

import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.R;

public class MinePointsProductActivity$$ViewBinder<T extends com.belvabex.happinesscommunity.activity.mine.points.MinePointsProductActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so the layout must contain all five ids or bind fails naming the
    // field; no click handlers are attached here, because init wires the activity's own listeners.
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.loadView, "field 'loadView'");
    target.loadView = finder.castView(view, R.id.loadView, "field 'loadView'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.my_points, "field 'myPoints'");
    target.myPoints = finder.castView(view, R.id.my_points, "field 'myPoints'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
  }

  @Override
  public void unbind(T target) {
    target.swipeLayout = null;
    target.loadView = null;
    target.recyclerView = null;
    target.myPoints = null;
    target.layout = null;
  }
}
