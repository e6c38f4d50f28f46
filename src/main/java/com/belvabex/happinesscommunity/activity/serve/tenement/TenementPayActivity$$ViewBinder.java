/*
 * Connects the payment screen's views to a TenementPayActivity. bind stores five views, found by
 * id inside source, on the target's fields. It also gives the confirm button, which has no field
 * of its own, a click listener that forwards to the target's onClick. unbind sets those five
 * fields back to null.
 */
package com.belvabex.happinesscommunity.activity.serve.tenement;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.ChooseBillView;
import com.belvabex.happinesscommunity.widget.NoScrollListView;
import com.belvabex.library.widget.MyListView;

public class TenementPayActivity$$ViewBinder<T extends com.belvabex.happinesscommunity.activity.serve.tenement.TenementPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails, with the quoted name in its message, when the layout lacks the
    // id. castView then casts the view to the field's declared type, for example NoScrollListView
    // for lst and MyListView for lvPayType.
    view = finder.findRequiredView(source, R.id.tx_orderNum, "field 'txOrderNum'");
    target.txOrderNum = finder.castView(view, R.id.tx_orderNum, "field 'txOrderNum'");
    view = finder.findRequiredView(source, R.id.lst, "field 'lst'");
    target.lst = finder.castView(view, R.id.lst, "field 'lst'");
    view = finder.findRequiredView(source, R.id.tx_payMoney, "field 'txPayMoney'");
    target.txPayMoney = finder.castView(view, R.id.tx_payMoney, "field 'txPayMoney'");
    view = finder.findRequiredView(source, R.id.lv_pay_type, "field 'lvPayType'");
    target.lvPayType = finder.castView(view, R.id.lv_pay_type, "field 'lvPayType'");
    view = finder.findRequiredView(source, R.id.choose_bill_view, "field 'chooseBillView'");
    target.chooseBillView = finder.castView(view, R.id.choose_bill_view, "field 'chooseBillView'");
    view = finder.findRequiredView(source, R.id.tx_surePay, "method 'onClick'");
    // The debouncing listener ignores a click that comes before clicks are enabled again on the
    // main thread, so a quick double tap reaches onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.txOrderNum = null;
    target.lst = null;
    target.txPayMoney = null;
    target.lvPayType = null;
    target.chooseBillView = null;
  }
}
