/*
 * Binds the recycle_view view to ProductInActivity.recyclerView on bind and sets that field back
 * to null on unbind; findRequiredView reports the quoted field name when the id is missing.
 */
package com.belvabex.happinesscommunity.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.R;

public class ProductInActivity$$ViewBinder<T extends ProductInActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycle_view, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
