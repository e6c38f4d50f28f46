/*
 * Finds the thirteen views of the order detail layout in the given source, checks each against its
 * expected type and stores it in the matching field of the order detail activity; unbind clears
 * all of them again. No click listeners are attached here, so every click handler on this screen
 * is set by the activity itself. A missing id or a view of the wrong type stops binding with an
 * error naming the field, so the layout the activity supplies must contain all thirteen ids.
 */
package com.belvabex.happinesscommunity.activity.serve;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.LRTextView;

public class ServeOrderBaseDetailActivity$$ViewBinder<T extends ServeOrderBaseDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // frameOrderStatus and frameAddress are containers whose children the activity removes and
    // re-inflates each time order data is shown.
    view = (View) finder.findRequiredView(source, R.id.frame_order_status, "field 'frameOrderStatus'");
    target.frameOrderStatus = (FrameLayout) finder.castView(view, R.id.frame_order_status, "field 'frameOrderStatus'");
    view = (View) finder.findRequiredView(source, R.id.order_state, "field 'orderState'");
    target.orderState = (TextView) finder.castView(view, R.id.order_state, "field 'orderState'");
    view = (View) finder.findRequiredView(source, R.id.tv_remain_time, "field 'tvRemainTime'");
    target.tvRemainTime = (TextView) finder.castView(view, R.id.tv_remain_time, "field 'tvRemainTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'");
    target.tvOrderNo = (TextView) finder.castView(view, R.id.tv_order_no, "field 'tvOrderNo'");
    view = (View) finder.findRequiredView(source, R.id.order_submit_time, "field 'orderSubmitTime'");
    target.orderSubmitTime = (TextView) finder.castView(view, R.id.order_submit_time, "field 'orderSubmitTime'");
    view = (View) finder.findRequiredView(source, R.id.frame_address, "field 'frameAddress'");
    target.frameAddress = (FrameLayout) finder.castView(view, R.id.frame_address, "field 'frameAddress'");
    // The activity fills these LRTextView fields only through setTvRight, and toggles visibility
    // on the two invoice ones.
    view = (View) finder.findRequiredView(source, R.id.lr_total_money, "field 'lrTotalMoney'");
    target.lrTotalMoney = (LRTextView) finder.castView(view, R.id.lr_total_money, "field 'lrTotalMoney'");
    view = (View) finder.findRequiredView(source, R.id.lr_rel_money, "field 'lrRelMoney'");
    target.lrRelMoney = (LRTextView) finder.castView(view, R.id.lr_rel_money, "field 'lrRelMoney'");
    view = (View) finder.findRequiredView(source, R.id.lr_pay_type, "field 'lrPayType'");
    target.lrPayType = (LRTextView) finder.castView(view, R.id.lr_pay_type, "field 'lrPayType'");
    view = (View) finder.findRequiredView(source, R.id.lr_red_packet, "field 'lrRedPacket'");
    target.lrRedPacket = (LRTextView) finder.castView(view, R.id.lr_red_packet, "field 'lrRedPacket'");
    view = (View) finder.findRequiredView(source, R.id.lr_invoice_type, "field 'lrInvoiceType'");
    target.lrInvoiceType = (LRTextView) finder.castView(view, R.id.lr_invoice_type, "field 'lrInvoiceType'");
    view = (View) finder.findRequiredView(source, R.id.lr_invoice_name, "field 'lrInvoiceName'");
    target.lrInvoiceName = (LRTextView) finder.castView(view, R.id.lr_invoice_name, "field 'lrInvoiceName'");
    // frameServeDetail is the one field the activity declares protected, and the abstract
    // setDetailData is where its content is left to subclasses.
    view = (View) finder.findRequiredView(source, R.id.frame_serve_detail, "field 'frameServeDetail'");
    target.frameServeDetail = (FrameLayout) finder.castView(view, R.id.frame_serve_detail, "field 'frameServeDetail'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here, in the same order.
    target.frameOrderStatus = null;
    target.orderState = null;
    target.tvRemainTime = null;
    target.tvOrderNo = null;
    target.orderSubmitTime = null;
    target.frameAddress = null;
    target.lrTotalMoney = null;
    target.lrRelMoney = null;
    target.lrPayType = null;
    target.lrRedPacket = null;
    target.lrInvoiceType = null;
    target.lrInvoiceName = null;
    target.frameServeDetail = null;
  }
}
