/*
 * Wires ChooseWuliuActivity's views. The three carrier option TextViews and the confirm button are
 * looked up and stored in their fields, and each gets a debounced click listener. All four
 * listeners call the same target.onClick, which tells them apart by view id. The note text, the
 * container for a custom carrier and its EditText are bound without listeners. unbind nulls every
 * field so the activity does not keep the released views.
 */
package com.belvabex.happinesscommunity.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;

public class ChooseWuliuActivity$$ViewBinder<T extends ChooseWuliuActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tx_zfl, "field 'txZfl' and method 'onClick'");
    target.txZfl = finder.<TextView>castView(view, R.id.tx_zfl, "field 'txZfl'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled and
    // a reset runs on the main thread, so a quick double tap on confirm does not finish the screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tx_wx, "field 'txWx' and method 'onClick'");
    target.txWx = finder.<TextView>castView(view, R.id.tx_wx, "field 'txWx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tx_yj, "field 'txYj' and method 'onClick'");
    target.txYj = finder.<TextView>castView(view, R.id.tx_yj, "field 'txYj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tx_sure_pay, "field 'txSurePay' and method 'onClick'");
    target.txSurePay = finder.<TextView>castView(view, R.id.tx_sure_pay, "field 'txSurePay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views need only references; the activity sets their text, visibility or input
    // directly.
    view = finder.findRequiredView(source, R.id.tx_zs, "field 'txZs'");
    target.txZs = finder.<TextView>castView(view, R.id.tx_zs, "field 'txZs'");
    view = finder.findRequiredView(source, R.id.linear_logistic, "field 'linear_logistic'");
    target.linear_logistic = finder.<LinearLayout>castView(view, R.id.linear_logistic, "field 'linear_logistic'");
    view = finder.findRequiredView(source, R.id.edit_other, "field 'edit_other'");
    target.edit_other = finder.<EditText>castView(view, R.id.edit_other, "field 'edit_other'");
  }

  @Override
  public void unbind(T target) {
    target.txZfl = null;
    target.txWx = null;
    target.txYj = null;
    target.txSurePay = null;
    target.txZs = null;
    target.linear_logistic = null;
    target.edit_other = null;
  }
}
