/*
 * Binds the surrounding-buildings activity's list, swipe layout and empty view from its layout.
 * bind looks up each required id on the source, casts the view and assigns the target's field, and
 * unbind nulls those three fields. A missing id makes the lookup fail, and the quoted field name
 * identifies which one.
 */
package com.belvabex.happinesscommunity.activity.serve;

import android.view.View;

import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.R;

public class SurroundingActivity$$ViewBinder<T extends com.belvabex.happinesscommunity.activity.serve.SurroundingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rcv_surrounding, "field 'rcvSurrounding'");
    target.rcvSurrounding = finder.castView(view, R.id.rcv_surrounding, "field 'rcvSurrounding'");
    view = finder.findRequiredView(source, R.id.srl_surrounding, "field 'srlSurrounding'");
    target.srlSurrounding = finder.castView(view, R.id.srl_surrounding, "field 'srlSurrounding'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind(T target) {
    target.rcvSurrounding = null;
    target.srlSurrounding = null;
    target.emptyView = null;
  }
}
