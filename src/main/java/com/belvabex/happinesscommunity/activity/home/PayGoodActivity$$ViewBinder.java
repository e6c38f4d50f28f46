/*
 * Finds each view of a PayGoodActivity screen by id in the given source and stores it, cast, into
 * the activity field of the same name. It also routes clicks on five of those views (address row,
 * pay style, transport, pay button and note) to the activity's single onClick, which tells them
 * apart by view id. bind must run before the activity touches any of these fields, and unbind
 * clears them afterwards.
 */
package com.belvabex.happinesscommunity.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hangzhou.jin.customview.TextMoreLayout;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.NoScrollListView;

public class PayGoodActivity$$ViewBinder<T extends PayGoodActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the description string when the id is
    // absent from the layout, so every one of the eleven views must exist in the layout.
    view = finder.findRequiredView(source, R.id.tx_userName, "field 'txUserName'");
    target.txUserName = finder.castView(view, R.id.tx_userName, "field 'txUserName'");
    view = finder.findRequiredView(source, R.id.tx_userTel, "field 'txUserTel'");
    target.txUserTel = finder.castView(view, R.id.tx_userTel, "field 'txUserTel'");
    view = finder.findRequiredView(source, R.id.tx_address_icon, "field 'txAddressIcon'");
    target.txAddressIcon = finder.castView(view, R.id.tx_address_icon, "field 'txAddressIcon'");
    view = finder.findRequiredView(source, R.id.tx_address, "field 'txAddress'");
    target.txAddress = finder.castView(view, R.id.tx_address, "field 'txAddress'");
    // The description names both the field and onClick, so a missing view is reported for both
    // uses.
    view = finder.findRequiredView(source, R.id.linear_address, "field 'linearAddress' and method 'onClick'");
    target.linearAddress = finder.castView(view, R.id.linear_address, "field 'linearAddress'");
    // DebouncingOnClickListener suppresses repeat clicks that arrive in quick succession, so a
    // fast double tap on the pay button does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scroll_list, "field 'scrollList'");
    target.scrollList = finder.castView(view, R.id.scroll_list, "field 'scrollList'");
    view = finder.findRequiredView(source, R.id.tx_pay_style, "field 'txPayStyle' and method 'onClick'");
    target.txPayStyle = finder.castView(view, R.id.tx_pay_style, "field 'txPayStyle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tx_yunshu, "field 'txYunshu' and method 'onClick'");
    target.txYunshu = finder.castView(view, R.id.tx_yunshu, "field 'txYunshu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tx_pay, "field 'txPay' and method 'onClick'");
    target.txPay = finder.castView(view, R.id.tx_pay, "field 'txPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tx_pay_money, "field 'txPayMoney'");
    target.txPayMoney = finder.castView(view, R.id.tx_pay_money, "field 'txPayMoney'");
    view = finder.findRequiredView(source, R.id.tx_introduce, "field 'tx_introduce' and method 'onClick'");
    target.tx_introduce = finder.castView(view, R.id.tx_introduce, "field 'tx_introduce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the same eleven fields that bind set, so the activity stops holding the views; the
   * click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.txUserName = null;
    target.txUserTel = null;
    target.txAddressIcon = null;
    target.txAddress = null;
    target.linearAddress = null;
    target.scrollList = null;
    target.txPayStyle = null;
    target.txYunshu = null;
    target.txPay = null;
    target.txPayMoney = null;
    target.tx_introduce = null;
  }
}
