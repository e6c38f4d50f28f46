/*
 * Finds the feedback screen's input box, photo grid and mask by id and stores them on the target
 * activity. Submit clicks are routed through a debouncing listener to the activity's onClick.
 * unbind clears the same three fields.
 */
package com.belvabex.happinesscommunity.activity.mine.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;

import uama.hangzhou.image.widget.MyGridView;

public class MineFeedback$$ViewBinder<T extends MineFeedback> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_box, "field 'inputBox'");
    target.inputBox = finder.castView(view, R.id.input_box, "field 'inputBox'");
    view = finder.findRequiredView(source, R.id.gv_innings_publish_photo, "field 'imgs'");
    target.imgs = finder.castView(view, R.id.gv_innings_publish_photo, "field 'imgs'");
    view = finder.findRequiredView(source, R.id.mask, "field 'mask'");
    target.mask = finder.castView(view, R.id.mask, "field 'mask'");
    // Submit gets no field, only the listener; onClick receives the clicked view and switches on
    // its id.
    view = finder.findRequiredView(source, R.id.submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.inputBox = null;
    target.imgs = null;
    target.mask = null;
  }
}
