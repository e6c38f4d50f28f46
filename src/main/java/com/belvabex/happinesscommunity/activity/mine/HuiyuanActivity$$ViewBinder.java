/*
 * Looks up the tx_yajin and recycle_yajin views, casts each to its field type and stores it on
 * HuiyuanActivity; unbind sets both fields back to null so the activity no longer holds the views.
 */
package com.belvabex.happinesscommunity.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.R;

public class HuiyuanActivity$$ViewBinder<T extends HuiyuanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView reports the quoted field name when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.tx_yajin, "field 'txYajin'");
    target.txYajin = finder.castView(view, R.id.tx_yajin, "field 'txYajin'");
    view = finder.findRequiredView(source, R.id.recycle_yajin, "field 'recycleYajin'");
    target.recycleYajin = finder.castView(view, R.id.recycle_yajin, "field 'recycleYajin'");
  }

  @Override
  public void unbind(T target) {
    target.txYajin = null;
    target.recycleYajin = null;
  }
}
