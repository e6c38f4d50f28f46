/*
 * Binds the departure-time dialog's hour and minute pickers to its fields and sends debounced taps
 * on the close icon and the confirm button to its onViewClicked. Both pickers are required, so a
 * layout lacking either fails in bind. unbind clears only the two picker fields, since no field
 * holds the buttons.
 */
package com.belvabex.happinesscommunity.activity.social.fastcar;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;

/**
 * 乘车时间选择
 */

public class IssueTimeDialog$$ViewBinder<T extends IssueTimeDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.number_hour, "field 'numberHour'");
    target.numberHour = finder.castView(view, R.id.number_hour, "field 'numberHour'");
    view = finder.findRequiredView(source, R.id.number_minute, "field 'numberMinute'");
    target.numberMinute = finder.castView(view, R.id.number_minute, "field 'numberMinute'");
    // Close and confirm share one handler, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tx_sure, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.numberHour = null;
    target.numberMinute = null;
  }
}
