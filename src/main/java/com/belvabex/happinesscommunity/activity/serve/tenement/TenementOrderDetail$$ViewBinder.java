/*
 * Binds the seven bill-detail text views of a TenementOrderDetail screen to its fields, and clears
 * them again later. bind finds each view by id inside source through the finder and stores it on
 * the target, cast to the field's type. unbind sets the same seven fields back to null. bind must
 * run before the activity writes to these fields, and nothing should read them after unbind.
 */
package com.belvabex.happinesscommunity.activity.serve.tenement;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.R;

public class TenementOrderDetail$$ViewBinder<T extends com.belvabex.happinesscommunity.activity.serve.tenement.TenementOrderDetail> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout has no view with this id, and its message names the
    // quoted field. So binding stops at the first missing view.
    view = finder.findRequiredView(source, R.id.tx_part, "field 'txPart'");
    target.txPart = finder.castView(view, R.id.tx_part, "field 'txPart'");
    view = finder.findRequiredView(source, R.id.tx_address, "field 'txAddres'");
    target.txAddres = finder.castView(view, R.id.tx_address, "field 'txAddres'");
    view = finder.findRequiredView(source, R.id.tx_yearMonth, "field 'txYearMonth'");
    target.txYearMonth = finder.castView(view, R.id.tx_yearMonth, "field 'txYearMonth'");
    view = finder.findRequiredView(source, R.id.tx_payMoney, "field 'txPayMoney'");
    target.txPayMoney = finder.castView(view, R.id.tx_payMoney, "field 'txPayMoney'");
    view = finder.findRequiredView(source, R.id.tx_period, "field 'txPeriod'");
    target.txPeriod = finder.castView(view, R.id.tx_period, "field 'txPeriod'");
    view = finder.findRequiredView(source, R.id.tx_unitPrice, "field 'txUnitPrice'");
    target.txUnitPrice = finder.castView(view, R.id.tx_unitPrice, "field 'txUnitPrice'");
    view = finder.findRequiredView(source, R.id.tx_count, "field 'txCount'");
    target.txCount = finder.castView(view, R.id.tx_count, "field 'txCount'");
  }

  @Override public void unbind(T target) {
    target.txPart = null;
    target.txAddres = null;
    target.txYearMonth = null;
    target.txPayMoney = null;
    target.txPeriod = null;
    target.txUnitPrice = null;
    target.txCount = null;
  }
}
