/*
 * Binds ChatFragment's recycleView and swipeLayout fields to the views with those ids in source,
 * and findRequiredView fails if either view is missing. unbind nulls both fields.
 */
package com.belvabex.happinesscommunity.activity.message;

import android.view.View;

import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.R;

// Generated code from Butter Knife. Do not modify!
public class ChatFragment$$ViewBinder<T extends ChatFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind set.
    target.recycleView = null;
    target.swipeLayout = null;
  }
}
