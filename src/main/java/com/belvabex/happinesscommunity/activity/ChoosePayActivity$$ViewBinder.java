/*
 * Connects ChoosePayActivity's layout to its fields and click handler. bind looks up each view by
 * resource id inside source, casts it to the field's declared type and stores it on target. It
 * then routes clicks on the confirm and balance buttons to target.onViewClicked through debouncing
 * listeners. unbind clears the same twelve fields so the activity stops holding its views, but it
 * leaves the two click listeners on the views. bind must run after the layout exists, because
 * every lookup here is required.
 */
package com.belvabex.happinesscommunity.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.LRTextView;

public class ChoosePayActivity$$ViewBinder<T extends ChoosePayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field or method description when an id is missing from
   * source, so a layout that lacks any of these ids breaks binding instead of leaving a field
   * null. castView assigns to the declared field type; for example, R.id.rcv_pay_way becomes the
   * RecyclerView rcvPayWay.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lr_choose_pay_order_id, "field 'lrChoosePayOrderId'");
    target.lrChoosePayOrderId = finder.castView(view, R.id.lr_choose_pay_order_id, "field 'lrChoosePayOrderId'");
    view = finder.findRequiredView(source, R.id.lr_choose_pay_order_server, "field 'lrChoosePayOrderServer'");
    target.lrChoosePayOrderServer = finder.castView(view, R.id.lr_choose_pay_order_server, "field 'lrChoosePayOrderServer'");
    view = finder.findRequiredView(source, R.id.lr_choose_pay_order_total_money, "field 'lrChoosePayOrderTotalMoney'");
    target.lrChoosePayOrderTotalMoney = finder.castView(view, R.id.lr_choose_pay_order_total_money, "field 'lrChoosePayOrderTotalMoney'");
    view = finder.findRequiredView(source, R.id.lr_choose_pay_order_real_money, "field 'lrChoosePayOrderRealMoney'");
    target.lrChoosePayOrderRealMoney = finder.castView(view, R.id.lr_choose_pay_order_real_money, "field 'lrChoosePayOrderRealMoney'");
    view = finder.findRequiredView(source, R.id.red_packet, "field 'redPacket'");
    target.redPacket = finder.castView(view, R.id.red_packet, "field 'redPacket'");
    view = finder.findRequiredView(source, R.id.red_packet_layout, "field 'redPacketLayout'");
    target.redPacketLayout = finder.castView(view, R.id.red_packet_layout, "field 'redPacketLayout'");
    view = finder.findRequiredView(source, R.id.discount, "field 'discount'");
    target.discount = finder.castView(view, R.id.discount, "field 'discount'");
    view = finder.findRequiredView(source, R.id.discount_layout, "field 'discountLayout'");
    target.discountLayout = finder.castView(view, R.id.discount_layout, "field 'discountLayout'");
    view = finder.findRequiredView(source, R.id.rcv_pay_way, "field 'rcvPayWay'");
    target.rcvPayWay = finder.castView(view, R.id.rcv_pay_way, "field 'rcvPayWay'");
    view = finder.findRequiredView(source, R.id.discount_red_layout, "field 'discountRedLayout'");
    target.discountRedLayout = finder.castView(view, R.id.discount_red_layout, "field 'discountRedLayout'");
    view = finder.findRequiredView(source, R.id.pay_btn_balance_check, "field 'payBtnBalanceCheck'");
    target.payBtnBalanceCheck = finder.castView(view, R.id.pay_btn_balance_check, "field 'payBtnBalanceCheck'");
    view = finder.findRequiredView(source, R.id.balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.balance, "field 'tvBalance'");
    // Both buttons share one handler, and onViewClicked tells them apart by view id. The
    // debouncing listener passes the clicked view on as p0 and filters rapid repeat clicks, so a
    // quick double tap does not call pay() twice.
    view = finder.findRequiredView(source, R.id.confirm_pay, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_btn_balance, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are nulled, and the views keep their listeners. Calling bind again
   * looks everything up afresh from the new source.
   */
  @Override public void unbind(T target) {
    target.lrChoosePayOrderId = null;
    target.lrChoosePayOrderServer = null;
    target.lrChoosePayOrderTotalMoney = null;
    target.lrChoosePayOrderRealMoney = null;
    target.redPacket = null;
    target.redPacketLayout = null;
    target.discount = null;
    target.discountLayout = null;
    target.rcvPayWay = null;
    target.discountRedLayout = null;
    target.payBtnBalanceCheck = null;
    target.tvBalance = null;
  }
}
