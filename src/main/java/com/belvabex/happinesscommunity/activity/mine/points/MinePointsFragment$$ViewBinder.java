/*
 * Connects MinePointsFragment to its inflated view: bind finds the record list and the empty-state
 * layout by id and stores them in the fragment's fields, and unbind sets both back to null.
 */
package com.belvabex.happinesscommunity.activity.mine.points;

import android.view.View;

import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.R;

public class MinePointsFragment$$ViewBinder<T extends com.belvabex.happinesscommunity.activity.mine.points.MinePointsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both ids are required; if either is missing, bind fails with the quoted field name.
    view = finder.findRequiredView(source, R.id.jRecyclerView, "field 'jRecyclerView'");
    target.jRecyclerView = finder.castView(view, R.id.jRecyclerView, "field 'jRecyclerView'");
    view = finder.findRequiredView(source, R.id.none_data, "field 'noneDataLayout'");
    target.noneDataLayout = finder.castView(view, R.id.none_data, "field 'noneDataLayout'");
  }

  @Override
  public void unbind(T target) {
    target.jRecyclerView = null;
    target.noneDataLayout = null;
  }
}
