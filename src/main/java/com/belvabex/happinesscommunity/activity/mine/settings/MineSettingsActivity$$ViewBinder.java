/*
 * Wires the settings screen's views after its layout is inflated: bind looks up each view by id in
 * the given source, stores four of them in the activity's fields, and gives six clickable rows a
 * listener that forwards to the activity's single onClick, which tells rows apart by view id.
 * unbind clears only the four stored fields; the click listeners stay on the views.
 */
package com.belvabex.happinesscommunity.activity.mine.settings;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hangzhou.jin.customview.TextMoreLayout;
import com.belvabex.happinesscommunity.R;
import com.belvabex.library.widget.switch_button.SwitchButton;

public class MineSettingsActivity$$ViewBinder<T extends com.belvabex.happinesscommunity.activity.mine.settings.MineSettingsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the description text in its message when the id is absent, so
    // every id looked up here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.rl1, "field 'rl1'");
    target.rl1 = (RelativeLayout) finder.castView(view, R.id.rl1, "field 'rl1'");
    view = finder.findRequiredView(source, R.id.switchBtn, "field 'switchBtn'");
    target.switchBtn = (SwitchButton) finder.castView(view, R.id.switchBtn, "field 'switchBtn'");
    view = finder.findRequiredView(source, R.id.mTextMoreLayout3, "field 'mTextMoreLayout3' and method 'onClick'");
    target.mTextMoreLayout3 = (TextMoreLayout) finder.castView(view, R.id.mTextMoreLayout3, "field 'mTextMoreLayout3'");
    // DebouncingOnClickListener drops further clicks until its reset has run, so a fast double tap
    // on a row reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTextMoreLayout4, "field 'mTextMoreLayout4' and method 'onClick'");
    target.mTextMoreLayout4 = (TextMoreLayout) finder.castView(view, R.id.mTextMoreLayout4, "field 'mTextMoreLayout4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Rows 1, 2, 5 and 6 only need a click handler, so no field is assigned for them.
    view = finder.findRequiredView(source, R.id.mTextMoreLayout1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTextMoreLayout2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTextMoreLayout5, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTextMoreLayout6, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views; the ids wired only for
    // clicks have no fields to clear.
    target.rl1 = null;
    target.switchBtn = null;
    target.mTextMoreLayout3 = null;
    target.mTextMoreLayout4 = null;
  }
}
