/*
 * Binds the views and click handlers of MeetPartOrderSureActivity through ButterKnife's ViewBinder
 * contract. bind looks up each required view in source by id, casts it to the target field's type
 * and stores it. For the clickable ids it also attaches a listener that forwards to
 * target.onViewClicked, so all click handling runs through one switch in the activity. unbind
 * clears the same fields, so bind must run before the activity touches any bound field, and no
 * field may be used after unbind.
 */
package com.belvabex.happinesscommunity.activity.serve.meet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;

public class MeetPartOrderSureActivity$$ViewBinder<T extends MeetPartOrderSureActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Works through the ids in a fixed order, reusing the single local view so that each
   * setOnClickListener applies to the view found just before it. A missing id or a view of the
   * wrong class makes findRequiredView or castView throw, using the quoted description in the
   * message, so a layout change that drops or retypes one of these ids fails here rather than as a
   * later null dereference.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tx_company, "field 'txCompany'");
    target.txCompany = finder.castView(view, R.id.tx_company, "field 'txCompany'");
    view = finder.findRequiredView(source, R.id.tx_address, "field 'txAddress'");
    target.txAddress = finder.castView(view, R.id.tx_address, "field 'txAddress'");
    view = finder.findRequiredView(source, R.id.tx_userName, "field 'txUserName'");
    target.txUserName = finder.castView(view, R.id.tx_userName, "field 'txUserName'");
    view = finder.findRequiredView(source, R.id.tx_userTel, "field 'txUserTel'");
    target.txUserTel = finder.castView(view, R.id.tx_userTel, "field 'txUserTel'");
    view = finder.findRequiredView(source, R.id.tx_room_name, "field 'txRoomName'");
    target.txRoomName = finder.castView(view, R.id.tx_room_name, "field 'txRoomName'");
    view = finder.findRequiredView(source, R.id.list_date, "field 'listDate'");
    target.listDate = finder.castView(view, R.id.list_date, "field 'listDate'");
    view = finder.findRequiredView(source, R.id.tx_money, "field 'txMoney'");
    target.txMoney = finder.castView(view, R.id.tx_money, "field 'txMoney'");
    view = finder.findRequiredView(source, R.id.tx_needPay, "field 'txNeedPay'");
    target.txNeedPay = finder.castView(view, R.id.tx_needPay, "field 'txNeedPay'");
    // The description names both the field and the method because this id feeds txRedMoney and
    // also receives a click listener.
    view = finder.findRequiredView(source, R.id.tx_red_money, "field 'txRedMoney' and method 'onViewClicked'");
    target.txRedMoney = finder.castView(view, R.id.tx_red_money, "field 'txRedMoney'");
    // DebouncingOnClickListener passes the click to doClick and then ignores further clicks until
    // the message loop runs again, so a fast double tap on the submit or pay rows reaches
    // onViewClicked once. The argument p0 is the clicked view, which the activity switches on by
    // id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_onLine, "field 'ivOnLine'");
    target.ivOnLine = finder.castView(view, R.id.iv_onLine, "field 'ivOnLine'");
    view = finder.findRequiredView(source, R.id.sell_off_tails, "field 'sellOffTails'");
    target.sellOffTails = finder.castView(view, R.id.sell_off_tails, "field 'sellOffTails'");
    view = finder.findRequiredView(source, R.id.rl_order_pay_online, "field 'rlOrderPayOnline' and method 'onViewClicked'");
    target.rlOrderPayOnline = finder.castView(view, R.id.rl_order_pay_online, "field 'rlOrderPayOnline'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_order_pay_outline, "field 'rl_order_pay_outline' and method 'onViewClicked'");
    target.rl_order_pay_outline = finder.castView(view, R.id.rl_order_pay_outline, "field 'rl_order_pay_outline'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_outline, "field 'ivOutline'");
    target.ivOutline = finder.castView(view, R.id.iv_outline, "field 'ivOutline'");
    view = finder.findRequiredView(source, R.id.tx_go, "field 'txGo' and method 'onViewClicked'");
    target.txGo = finder.castView(view, R.id.tx_go, "field 'txGo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tx_type, "field 'txType'");
    target.txType = finder.castView(view, R.id.tx_type, "field 'txType'");
    view = finder.findRequiredView(source, R.id.right_arrow, "field 'right_arrow'");
    target.right_arrow = finder.castView(view, R.id.right_arrow, "field 'right_arrow'");
    view = finder.findRequiredView(source, R.id.sell_off_layout, "field 'sell_off_layout'");
    target.sell_off_layout = finder.castView(view, R.id.sell_off_layout, "field 'sell_off_layout'");
    view = finder.findRequiredView(source, R.id.tv_order_leave_msg, "field 'tvOrderLeaveMsg' and method 'onViewClicked'");
    target.tvOrderLeaveMsg = finder.castView(view, R.id.tv_order_leave_msg, "field 'tvOrderLeaveMsg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.order_sure_name, "field 'orderSureName'");
    target.orderSureName = finder.castView(view, R.id.order_sure_name, "field 'orderSureName'");
    view = finder.findRequiredView(source, R.id.order_sure_phone, "field 'orderSurePhone'");
    target.orderSurePhone = finder.castView(view, R.id.order_sure_phone, "field 'orderSurePhone'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.serve_include_address_user, "field 'serve_include_address_user'");
    target.serve_include_address_user = finder.castView(view, R.id.serve_include_address_user, "field 'serve_include_address_user'");
    view = finder.findRequiredView(source, R.id.order_include_user_address, "field 'order_include_user_address'");
    target.order_include_user_address = finder.castView(view, R.id.order_include_user_address, "field 'order_include_user_address'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.choose_bill_view, "field 'chooseBillView'");
    target.chooseBillView = finder.castView(view, R.id.choose_bill_view, "field 'chooseBillView'");
    view = finder.findRequiredView(source, R.id.linear_pay_red_layout, "field 'linear_pay_red_layout'");
    target.linear_pay_red_layout = finder.castView(view, R.id.linear_pay_red_layout, "field 'linear_pay_red_layout'");
    // The remaining five ids only get listeners and no field, so the activity cannot reach these
    // views directly; it only sees their ids inside onViewClicked. Together with the five
    // click-bound fields above, this gives exactly the ids listed in the activity's @OnClick
    // annotation.
    view = finder.findRequiredView(source, R.id.red_packet, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lv_simple_group, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lv_special_group, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relative_company_bill, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relative_address, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls every field that bind assigned, in the same order, and leaves the click listeners
   * attached to their views. Any field added to bind has to be cleared here as well, or the
   * activity keeps a reference to that view after unbind.
   */
  @Override
  public void unbind(T target) {
    target.txCompany = null;
    target.txAddress = null;
    target.txUserName = null;
    target.txUserTel = null;
    target.txRoomName = null;
    target.listDate = null;
    target.txMoney = null;
    target.txNeedPay = null;
    target.txRedMoney = null;
    target.ivOnLine = null;
    target.sellOffTails = null;
    target.rlOrderPayOnline = null;
    target.rl_order_pay_outline = null;
    target.ivOutline = null;
    target.txGo = null;
    target.txType = null;
    target.right_arrow = null;
    target.sell_off_layout = null;
    target.tvOrderLeaveMsg = null;
    target.orderSureName = null;
    target.orderSurePhone = null;
    target.address = null;
    target.serve_include_address_user = null;
    target.order_include_user_address = null;
    target.scrollView = null;
    target.chooseBillView = null;
    target.linear_pay_red_layout = null;
  }
}
