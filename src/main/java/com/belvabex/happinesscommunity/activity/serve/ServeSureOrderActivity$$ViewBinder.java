/*
 * Connects the confirm-order screen's layout to its activity. bind() looks up each required view
 * in source by id, casts it into the matching activity field, and routes clicks on three views to
 * the activity's single onClick(View). unbind() clears the same fields. bind must run before the
 * activity touches any bound field, and unbind runs when the activity is torn down.
 */
package com.belvabex.happinesscommunity.activity.serve;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hangzhou.jin.customview.TextMoreLayout;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.ChooseBillView;
import com.belvabex.happinesscommunity.widget.NoScrollGridView;

/**
 * The type bound T extends ServeSureOrderActivity, so the same binder also serves subclasses of
 * the activity.
 */
public class ServeSureOrderActivity$$ViewBinder<T extends ServeSureOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field or method when the id is missing
   * from the layout, so every view listed here must exist in serve_include and order layouts
   * alike. The local view variable is reused for each lookup in turn.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tx_userName, "field 'txUserName'");
    target.txUserName = finder.castView(view, R.id.tx_userName, "field 'txUserName'");
    view = finder.findRequiredView(source, R.id.tx_userTel, "field 'txUserTel'");
    target.txUserTel = finder.castView(view, R.id.tx_userTel, "field 'txUserTel'");
    view = finder.findRequiredView(source, R.id.tx_address, "field 'txAddress'");
    target.txAddress = finder.castView(view, R.id.tx_address, "field 'txAddress'");
    view = finder.findRequiredView(source, R.id.tx_serveType, "field 'txServeType'");
    target.txServeType = finder.castView(view, R.id.tx_serveType, "field 'txServeType'");
    view = finder.findRequiredView(source, R.id.tx_explainMsg, "field 'txExplainMsg'");
    target.txExplainMsg = finder.castView(view, R.id.tx_explainMsg, "field 'txExplainMsg'");
    // tx_serviceTime is both stored as a field and given a click listener, so its description
    // string names the field and the method.
    view = finder.findRequiredView(source, R.id.tx_serviceTime, "field 'txServiceTime' and method 'onClick'");
    target.txServiceTime = finder.castView(view, R.id.tx_serviceTime, "field 'txServiceTime'");
    // A debouncing listener drops a second tap that arrives before the main thread has finished
    // handling the first one, so a double tap triggers onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.grid_pic, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.grid_pic, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.tx_company, "field 'tx_company'");
    target.tx_company = finder.castView(view, R.id.tx_company, "field 'tx_company'");
    view = finder.findRequiredView(source, R.id.serve_include_address_user, "field 'serve_include_address_user'");
    target.serve_include_address_user = finder.castView(view, R.id.serve_include_address_user, "field 'serve_include_address_user'");
    view = finder.findRequiredView(source, R.id.order_include_user_address, "field 'order_include_user_address'");
    target.order_include_user_address = finder.castView(view, R.id.order_include_user_address, "field 'order_include_user_address'");
    view = finder.findRequiredView(source, R.id.order_sure_name, "field 'orderSureName'");
    target.orderSureName = finder.castView(view, R.id.order_sure_name, "field 'orderSureName'");
    view = finder.findRequiredView(source, R.id.order_sure_phone, "field 'orderSurePhone'");
    target.orderSurePhone = finder.castView(view, R.id.order_sure_phone, "field 'orderSurePhone'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.choose_bill_view, "field 'chooseBillView'");
    target.chooseBillView = finder.castView(view, R.id.choose_bill_view, "field 'chooseBillView'");
    // relative_address has no field of its own and only gets a click listener, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.relative_address, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The submit button is wired the same way as the address row: it gets a listener but no field.
    view = finder.findRequiredView(source, R.id.tx_submitOrder, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * unbind nulls exactly the fourteen fields that bind assigned. The click listeners stay attached
   * to the views.
   */
  @Override public void unbind(T target) {
    target.txUserName = null;
    target.txUserTel = null;
    target.txAddress = null;
    target.txServeType = null;
    target.txExplainMsg = null;
    target.txServiceTime = null;
    target.gridView = null;
    target.tx_company = null;
    target.serve_include_address_user = null;
    target.order_include_user_address = null;
    target.orderSureName = null;
    target.orderSurePhone = null;
    target.address = null;
    target.chooseBillView = null;
  }
}
