/*
 * Wires CarOrderActivity's views from its layout. The tab bar and the view pager are stored in the
 * activity's fields, and a debounced click on the back button calls onViewClicked. A missing id
 * makes findRequiredView fail, and unbind clears both fields.
 */
package com.belvabex.happinesscommunity.activity.social.fastcar;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;

public class CarOrderActivity$$ViewBinder<T extends CarOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabSwitchView, "field 'tabSwitchView'");
    target.tabSwitchView = finder.castView(view, R.id.tabSwitchView, "field 'tabSwitchView'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    // The back button is bound only for its click and no field holds it, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.left_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tabSwitchView = null;
    target.viewPager = null;
  }
}
