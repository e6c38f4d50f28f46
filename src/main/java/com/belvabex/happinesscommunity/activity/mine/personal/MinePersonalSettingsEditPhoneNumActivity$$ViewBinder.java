/*
 * Binds the three input fields, the send_code text view and the hint view onto the activity.
 * Debounced clicks on both send_code and save go to the same onClick, which branches on the view
 * id. The save view is wired only for clicks and has no field, so unbind nulls just the five bound
 * fields.
 */
package com.belvabex.happinesscommunity.activity.mine.personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;

public class MinePersonalSettingsEditPhoneNumActivity$$ViewBinder<T extends MinePersonalSettingsEditPhoneNumActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.inputBox, "field 'inputBox'");
    target.inputBox = finder.castView(view, R.id.inputBox, "field 'inputBox'");
    view = finder.findRequiredView(source, R.id.inputBox2, "field 'inputBox2'");
    target.inputBox2 = finder.castView(view, R.id.inputBox2, "field 'inputBox2'");
    view = finder.findRequiredView(source, R.id.send_code, "field 'sendCode' and method 'onClick'");
    target.sendCode = finder.castView(view, R.id.send_code, "field 'sendCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.inputBox3, "field 'inputBox3'");
    target.inputBox3 = finder.castView(view, R.id.inputBox3, "field 'inputBox3'");
    // The hintText field is bound to the view whose id is ll5.
    view = finder.findRequiredView(source, R.id.ll5, "field 'hintText'");
    target.hintText = finder.castView(view, R.id.ll5, "field 'hintText'");
    // The save view is only looked up to attach the listener, so its reference is not kept on the
    // target.
    view = finder.findRequiredView(source, R.id.save, "method 'onClick'");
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
    target.inputBox2 = null;
    target.sendCode = null;
    target.inputBox3 = null;
    target.hintText = null;
  }
}
