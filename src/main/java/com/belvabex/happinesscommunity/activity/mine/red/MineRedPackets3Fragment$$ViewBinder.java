/*
 * ButterKnife view binder for MineRedPackets3Fragment. bind looks up the recycler view in the
 * inflated layout and stores it in the fragment's field, and unbind clears that field again.
 */
package com.belvabex.happinesscommunity.activity.mine.red;

import android.view.View;

import butterknife.ButterKnife;

import com.hangzhou.jin.customview.JRecyclerView;
import com.belvabex.happinesscommunity.R;

/**
 * Binds mJRecyclerView. findRequiredView fails if the layout lacks R.id.jRecyclerView.
 */
public class MineRedPackets3Fragment$$ViewBinder<T extends MineRedPackets3Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.jRecyclerView, "field 'mJRecyclerView'");
    target.mJRecyclerView = finder.castView(view, R.id.jRecyclerView, "field 'mJRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // ButterKnife.unbind in the fragment's onDestroyView reaches this, so the fragment stops
    // holding the destroyed view.
    target.mJRecyclerView = null;
  }
}
