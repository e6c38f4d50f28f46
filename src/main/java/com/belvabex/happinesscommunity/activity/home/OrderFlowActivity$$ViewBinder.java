/*
 * Connects the order-flow layout to OrderFlowActivity's five view fields for ButterKnife. bind
 * finds each view by id, casts it to the field's type (image view, text views and list view) and
 * stores it. unbind nulls the same five fields. No click listeners are attached.
 */
package com.belvabex.happinesscommunity.activity.home;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvabex.happinesscommunity.R;

public class OrderFlowActivity$$ViewBinder<T extends com.belvabex.happinesscommunity.activity.home.OrderFlowActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView fails if the sdv_baokuan view is not a SimpleDraweeView, and findRequiredView fails
    // if the id is missing.
    view = finder.findRequiredView(source, R.id.sdv_baokuan, "field 'sdvBaokuan'");
    target.sdvBaokuan = finder.castView(view, R.id.sdv_baokuan, "field 'sdvBaokuan'");
    view = finder.findRequiredView(source, R.id.tx_baokuan, "field 'txBaokuan'");
    target.txBaokuan = finder.castView(view, R.id.tx_baokuan, "field 'txBaokuan'");
    view = finder.findRequiredView(source, R.id.tx_order_number, "field 'txOrderNumber'");
    target.txOrderNumber = finder.castView(view, R.id.tx_order_number, "field 'txOrderNumber'");
    view = finder.findRequiredView(source, R.id.scroll_list, "field 'scrollList'");
    target.scrollList = finder.castView(view, R.id.scroll_list, "field 'scrollList'");
    view = finder.findRequiredView(source, R.id.tx_info, "field 'tx_info'");
    target.tx_info = finder.castView(view, R.id.tx_info, "field 'tx_info'");
  }

  /**
   * Releases every field set in bind.
   */
  @Override
  public void unbind(T target) {
    target.sdvBaokuan = null;
    target.txBaokuan = null;
    target.txOrderNumber = null;
    target.scrollList = null;
    target.tx_info = null;
  }
}
