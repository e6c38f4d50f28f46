/*
 * Binds the single JRecyclerView of MineRedPackets1Fragment's layout to mJRecyclerView, failing if
 * R.id.jRecyclerView is absent. unbind nulls the field so the fragment no longer holds the
 * destroyed view.
 */
package com.belvabex.happinesscommunity.activity.mine.red;

import android.view.View;

import butterknife.ButterKnife;

import com.hangzhou.jin.customview.JRecyclerView;
import com.belvabex.happinesscommunity.R;

public class MineRedPackets1Fragment$$ViewBinder<T extends MineRedPackets1Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.jRecyclerView, "field 'mJRecyclerView'");
    target.mJRecyclerView = (JRecyclerView) finder.castView(view, R.id.jRecyclerView, "field 'mJRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mJRecyclerView = null;
  }
}
