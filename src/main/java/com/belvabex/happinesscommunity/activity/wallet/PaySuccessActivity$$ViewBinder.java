/*
 * Connects PaySuccessActivity's layout to its fields and click handler. bind finds each required
 * view in source by id, casts it into the matching field on target, and gives the two buttons
 * debounced listeners that forward the clicked view to target.onClick. unbind later nulls the four
 * fields.
 */
package com.belvabex.happinesscommunity.activity.wallet;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;

public class PaySuccessActivity$$ViewBinder<T extends PaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so if the view is absent ButterKnife's
    // error says which binding needed it.
    view = finder.findRequiredView(source, R.id.tv_goto_myorder, "field 'tvGotoMyorder' and method 'onClick'");
    target.tvGotoMyorder = finder.castView(view, R.id.tv_goto_myorder, "field 'tvGotoMyorder'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run once more, so
    // a quick double tap cannot start the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay_success_money, "field 'tvPaySuccessMoney'");
    target.tvPaySuccessMoney = finder.castView(view, R.id.tv_pay_success_money, "field 'tvPaySuccessMoney'");
    view = finder.findRequiredView(source, R.id.rl_pay_success_money, "field 'rlPaySuccessMoney'");
    target.rlPaySuccessMoney = finder.castView(view, R.id.rl_pay_success_money, "field 'rlPaySuccessMoney'");
    view = finder.findRequiredView(source, R.id.tv_pay_success_tips, "field 'tvPaySuccessTip'");
    target.tvPaySuccessTip = finder.castView(view, R.id.tv_pay_success_tips, "field 'tvPaySuccessTip'");
    // tv_goto_index is bound only for its click listener and has no field, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.tv_goto_index, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvGotoMyorder = null;
    target.tvPaySuccessMoney = null;
    target.rlPaySuccessMoney = null;
    target.tvPaySuccessTip = null;
  }
}
