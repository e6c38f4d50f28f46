/*
 * Looks up the nickname input box and the save view in the given source and stores them in the
 * activity's fields. It also routes debounced clicks on save to onViewClicked. unbind nulls both
 * fields, so the target no longer holds these views.
 */
package com.belvabex.happinesscommunity.activity.mine.personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;

public class EditPersonalInfoActivity$$ViewBinder<T extends EditPersonalInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.inputBox, "field 'inputBox'");
    target.inputBox = finder.castView(view, R.id.inputBox, "field 'inputBox'");
    // The save view serves as both a field and a click source, so the listener is attached to this
    // same view.
    view = finder.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = finder.castView(view, R.id.save, "field 'save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.inputBox = null;
    target.save = null;
  }
}
