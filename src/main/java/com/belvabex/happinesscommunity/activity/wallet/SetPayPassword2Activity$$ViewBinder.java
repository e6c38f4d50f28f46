/*
 * Connects SetPayPassword2Activity's title view, caption, password input, submit button and mask
 * to views found by id in source. unbind nulls all five fields. Only submit gets a click listener.
 */
package com.belvabex.happinesscommunity.activity.wallet;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hangzhou.jin.customview.TitleView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.EditTextWithDel;

public class SetPayPassword2Activity$$ViewBinder<T extends SetPayPassword2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.title_view, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.mid_content, "field 'mMidContent'");
    target.mMidContent = finder.castView(view, R.id.mid_content, "field 'mMidContent'");
    view = finder.findRequiredView(source, R.id.password1, "field 'mPassword1'");
    target.mPassword1 = finder.castView(view, R.id.password1, "field 'mPassword1'");
    view = finder.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onClick'");
    target.mSubmit = finder.castView(view, R.id.submit, "field 'mSubmit'");
    // The handler takes no View, so the click is forwarded as target.onClick() with no argument.
    // Debouncing stops a fast double tap from sending two requests before the mask appears.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.mask, "field 'mask'");
    target.mask = finder.castView(view, R.id.mask, "field 'mask'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleView = null;
    target.mMidContent = null;
    target.mPassword1 = null;
    target.mSubmit = null;
    target.mask = null;
  }
}
