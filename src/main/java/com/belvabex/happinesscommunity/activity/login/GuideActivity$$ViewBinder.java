/*
 * Looks up the required guide view in the source, casts it into GuideActivity.guide for
 * ButterKnife, and clears the field again on unbind.
 */
package com.belvabex.happinesscommunity.activity.login;

import android.view.View;

import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.R;

public class GuideActivity$$ViewBinder<T extends com.belvabex.happinesscommunity.activity.login.GuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guide, "field 'guide'");
    target.guide = finder.castView(view, R.id.guide, "field 'guide'");
  }

  @Override
  public void unbind(T target) {
    target.guide = null;
  }
}
