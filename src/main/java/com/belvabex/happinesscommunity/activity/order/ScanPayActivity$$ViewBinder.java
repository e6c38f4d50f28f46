/*
 * Wires ScanPayActivity's annotated views and click handlers to its layout. bind finds each
 * required view by id and casts it into the matching field. The four pay-row layouts and the
 * confirm_pay view also get a DebouncingOnClickListener that forwards to target.onViewClicked, so
 * every click goes through one switch on the view id. unbind nulls the twelve fields but leaves
 * the listeners on the views.
 */
package com.belvabex.happinesscommunity.activity.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;

public class ScanPayActivity$$ViewBinder<T extends com.belvabex.happinesscommunity.activity.order.ScanPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is not in the inflated
    // layout, so every id bound here must exist in activity_scan_pay.
    view = finder.findRequiredView(source, R.id.sdv_business_portrait, "field 'sdvBusinessPortrait'");
    target.sdvBusinessPortrait = finder.castView(view, R.id.sdv_business_portrait, "field 'sdvBusinessPortrait'");
    view = finder.findRequiredView(source, R.id.tv_business_name, "field 'tvBusinessName'");
    target.tvBusinessName = finder.castView(view, R.id.tv_business_name, "field 'tvBusinessName'");
    view = finder.findRequiredView(source, R.id.ed_scan_money, "field 'edScanMoney'");
    target.edScanMoney = finder.castView(view, R.id.ed_scan_money, "field 'edScanMoney'");
    view = finder.findRequiredView(source, R.id.pay_btn_balance_check, "field 'payBtnBalanceCheck'");
    target.payBtnBalanceCheck = finder.castView(view, R.id.pay_btn_balance_check, "field 'payBtnBalanceCheck'");
    view = finder.findRequiredView(source, R.id.balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.balance, "field 'tvBalance'");
    // The description names both the field and the method because this view is stored in a field
    // and also given a click listener.
    view = finder.findRequiredView(source, R.id.pay_btn_balance, "field 'mPayBtnBalance' and method 'onViewClicked'");
    target.mPayBtnBalance = finder.castView(view, R.id.pay_btn_balance, "field 'mPayBtnBalance'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // dispatched, so one quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_btn_zfb_check, "field 'payBtnZfbCheck'");
    target.payBtnZfbCheck = finder.castView(view, R.id.pay_btn_zfb_check, "field 'payBtnZfbCheck'");
    view = finder.findRequiredView(source, R.id.pay_btn_zfb, "field 'mPayBtnZfb' and method 'onViewClicked'");
    target.mPayBtnZfb = finder.castView(view, R.id.pay_btn_zfb, "field 'mPayBtnZfb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_btn_wx_check, "field 'payBtnWxCheck'");
    target.payBtnWxCheck = finder.castView(view, R.id.pay_btn_wx_check, "field 'payBtnWxCheck'");
    view = finder.findRequiredView(source, R.id.pay_btn_wx, "field 'mPayBtnWx' and method 'onViewClicked'");
    target.mPayBtnWx = finder.castView(view, R.id.pay_btn_wx, "field 'mPayBtnWx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_btn_yl_check, "field 'payBtnYlCheck'");
    target.payBtnYlCheck = finder.castView(view, R.id.pay_btn_yl_check, "field 'payBtnYlCheck'");
    // The pay_btn_yl row is wired like the other rows, so its clicks also reach onViewClicked.
    view = finder.findRequiredView(source, R.id.pay_btn_yl, "field 'mPayBtnYl' and method 'onViewClicked'");
    target.mPayBtnYl = finder.castView(view, R.id.pay_btn_yl, "field 'mPayBtnYl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // confirm_pay is bound only for its click; no field holds it, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.confirm_pay, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.sdvBusinessPortrait = null;
    target.tvBusinessName = null;
    target.edScanMoney = null;
    target.payBtnBalanceCheck = null;
    target.tvBalance = null;
    target.mPayBtnBalance = null;
    target.payBtnZfbCheck = null;
    target.mPayBtnZfb = null;
    target.payBtnWxCheck = null;
    target.mPayBtnWx = null;
    target.payBtnYlCheck = null;
    target.mPayBtnYl = null;
  }
}
