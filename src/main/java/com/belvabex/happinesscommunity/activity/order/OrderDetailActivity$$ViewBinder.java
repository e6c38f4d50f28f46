/*
 * Looks up each view the order detail screen needs by resource id in the given source and stores
 * it, cast to the field's declared type, into the matching field of the target activity. bind
 * works through the ids in one fixed sequence. ButterKnife's findRequiredView throws when an id is
 * absent, and the quoted description names the field that could not be filled, so binding stops at
 * the first missing view. Two of the views, the deal-detail and after-sale texts, also get click
 * listeners that forward to the target's onViewClicked. unbind nulls every field that bind set.
 */
package com.belvabex.happinesscommunity.activity.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.LRTextView;

/**
 * Generic over T so the same binder serves OrderDetailActivity and its subclasses; it writes the
 * fields directly, so they cannot be private in the activity.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
   @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup, and each castView call must read it straight
    // after its own findRequiredView call.
    View view;
    view = finder.findRequiredView(source, R.id.lr_order_status, "field 'lrOrderStatus'");
    target.lrOrderStatus = finder.castView(view, R.id.lr_order_status, "field 'lrOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_remain_time, "field 'tvRemainTime'");
    target.tvRemainTime = finder.castView(view, R.id.tv_remain_time, "field 'tvRemainTime'");
    // The description names both the field and the click method, so a failed lookup reports both
    // uses of this view.
    view = finder.findRequiredView(source, R.id.tv_deal_detail, "field 'tvDealDetail' and method 'onViewClicked'");
    target.tvDealDetail = finder.castView(view, R.id.tv_deal_detail, "field 'tvDealDetail'");
    // The listener goes on the raw view after the cast. DebouncingOnClickListener ignores repeat
    // clicks that arrive before the earlier one has been let through, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both click listeners call the same onViewClicked, which tells the two views apart by
        // their id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lr_order_num, "field 'lrOrderNum'");
    target.lrOrderNum = finder.castView(view, R.id.lr_order_num, "field 'lrOrderNum'");
    view = finder.findRequiredView(source, R.id.lr_order_init_time, "field 'lrOrderInitTime'");
    target.lrOrderInitTime = finder.castView(view, R.id.lr_order_init_time, "field 'lrOrderInitTime'");
    view = finder.findRequiredView(source, R.id.tv_after_sale, "field 'tvAfterSale' and method 'onViewClicked'");
    target.tvAfterSale = finder.castView(view, R.id.tv_after_sale, "field 'tvAfterSale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lr_order_user_name, "field 'lrOrderUserName'");
    target.lrOrderUserName = finder.castView(view, R.id.lr_order_user_name, "field 'lrOrderUserName'");
    view = finder.findRequiredView(source, R.id.tv_order_user_phone, "field 'tvOrderUserPhone'");
    target.tvOrderUserPhone = finder.castView(view, R.id.tv_order_user_phone, "field 'tvOrderUserPhone'");
    view = finder.findRequiredView(source, R.id.lr_order_user_address, "field 'lrOrderUserAddress'");
    target.lrOrderUserAddress = finder.castView(view, R.id.lr_order_user_address, "field 'lrOrderUserAddress'");
    view = finder.findRequiredView(source, R.id.lv_user_info_group, "field 'lvUserInfoGroup'");
    target.lvUserInfoGroup = finder.castView(view, R.id.lv_user_info_group, "field 'lvUserInfoGroup'");
    view = finder.findRequiredView(source, R.id.lr_order_company_name, "field 'lrOrderCompanyName'");
    target.lrOrderCompanyName = finder.castView(view, R.id.lr_order_company_name, "field 'lrOrderCompanyName'");
    view = finder.findRequiredView(source, R.id.lr_order_company_address, "field 'lrOrderCompanyAddress'");
    target.lrOrderCompanyAddress = finder.castView(view, R.id.lr_order_company_address, "field 'lrOrderCompanyAddress'");
    view = finder.findRequiredView(source, R.id.lr_order_company_user, "field 'lrOrderCompanyUser'");
    target.lrOrderCompanyUser = finder.castView(view, R.id.lr_order_company_user, "field 'lrOrderCompanyUser'");
    view = finder.findRequiredView(source, R.id.tv_order_company_user_phone, "field 'tvOrderCompanyUserPhone'");
    target.tvOrderCompanyUserPhone = finder.castView(view, R.id.tv_order_company_user_phone, "field 'tvOrderCompanyUserPhone'");
    view = finder.findRequiredView(source, R.id.lv_company_info_group, "field 'lvCompanyInfoGroup'");
    target.lvCompanyInfoGroup = finder.castView(view, R.id.lv_company_info_group, "field 'lvCompanyInfoGroup'");
    view = finder.findRequiredView(source, R.id.order_name, "field 'orderName'");
    target.orderName = finder.castView(view, R.id.order_name, "field 'orderName'");
    view = finder.findRequiredView(source, R.id.rl_content_group, "field 'rlContentGroup'");
    target.rlContentGroup = finder.castView(view, R.id.rl_content_group, "field 'rlContentGroup'");
    view = finder.findRequiredView(source, R.id.lr_order_server_time, "field 'lrOrderServerTime'");
    target.lrOrderServerTime = finder.castView(view, R.id.lr_order_server_time, "field 'lrOrderServerTime'");
    view = finder.findRequiredView(source, R.id.lr_order_money, "field 'lrOrderMoney'");
    target.lrOrderMoney = finder.castView(view, R.id.lr_order_money, "field 'lrOrderMoney'");
    view = finder.findRequiredView(source, R.id.lr_order_real_money, "field 'lrOrderRealMoney'");
    target.lrOrderRealMoney = finder.castView(view, R.id.lr_order_real_money, "field 'lrOrderRealMoney'");
    view = finder.findRequiredView(source, R.id.lr_order_pay_style, "field 'lrOrderPayStyle'");
    target.lrOrderPayStyle = finder.castView(view, R.id.lr_order_pay_style, "field 'lrOrderPayStyle'");
    view = finder.findRequiredView(source, R.id.lr_order_red_packet, "field 'lrOrderRedPacket'");
    target.lrOrderRedPacket = finder.castView(view, R.id.lr_order_red_packet, "field 'lrOrderRedPacket'");
    view = finder.findRequiredView(source, R.id.lr_order_pack_counts, "field 'lrOrderPackCounts'");
    target.lrOrderPackCounts = finder.castView(view, R.id.lr_order_pack_counts, "field 'lrOrderPackCounts'");
    view = finder.findRequiredView(source, R.id.lr_order_discount, "field 'lrOrderDiscount'");
    target.lrOrderDiscount = finder.castView(view, R.id.lr_order_discount, "field 'lrOrderDiscount'");
    view = finder.findRequiredView(source, R.id.lv_pay_info_group, "field 'lvPayInfoGroup'");
    target.lvPayInfoGroup = finder.castView(view, R.id.lv_pay_info_group, "field 'lvPayInfoGroup'");
    view = finder.findRequiredView(source, R.id.lr_invoice_type, "field 'lrInvoiceType'");
    target.lrInvoiceType = finder.castView(view, R.id.lr_invoice_type, "field 'lrInvoiceType'");
    view = finder.findRequiredView(source, R.id.lr_invoice_name, "field 'lrInvoiceName'");
    target.lrInvoiceName = finder.castView(view, R.id.lr_invoice_name, "field 'lrInvoiceName'");
    // Ids and field names need not match: ratingbar_quality fills ratingQuality, and order_reply
    // further down fills llReply.
    view = finder.findRequiredView(source, R.id.ratingbar_quality, "field 'ratingQuality'");
    target.ratingQuality = finder.castView(view, R.id.ratingbar_quality, "field 'ratingQuality'");
    view = finder.findRequiredView(source, R.id.ratingbar_speed, "field 'ratingSpeed'");
    target.ratingSpeed = finder.castView(view, R.id.ratingbar_speed, "field 'ratingSpeed'");
    view = finder.findRequiredView(source, R.id.asses, "field 'asses'");
    target.asses = finder.castView(view, R.id.asses, "field 'asses'");
    view = finder.findRequiredView(source, R.id.tv_reply, "field 'tvReply'");
    target.tvReply = finder.castView(view, R.id.tv_reply, "field 'tvReply'");
    view = finder.findRequiredView(source, R.id.order_reply, "field 'llReply'");
    target.llReply = finder.castView(view, R.id.order_reply, "field 'llReply'");
    view = finder.findRequiredView(source, R.id.scv_order_detail, "field 'scvOrderDetail'");
    target.scvOrderDetail = finder.castView(view, R.id.scv_order_detail, "field 'scvOrderDetail'");
    view = finder.findRequiredView(source, R.id.btn_left, "field 'btnLeft'");
    target.btnLeft = finder.castView(view, R.id.btn_left, "field 'btnLeft'");
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
    // lv_order_all is the outer container whose visibility setupView switches, so it must be bound
    // before any data arrives.
    view = finder.findRequiredView(source, R.id.lv_order_all, "field 'lvOrderAll'");
    target.lvOrderAll = finder.castView(view, R.id.lv_order_all, "field 'lvOrderAll'");
  }

   /**
    * Clears only the field references; the click listeners set in bind stay attached to the views.
    */
   @Override
  public void unbind(T target) {
    // Every field bound above is nulled here, so a field added to bind needs a matching line in
    // this list.
    target.lrOrderStatus = null;
    target.tvRemainTime = null;
    target.tvDealDetail = null;
    target.lrOrderNum = null;
    target.lrOrderInitTime = null;
    target.tvAfterSale = null;
    target.lrOrderUserName = null;
    target.tvOrderUserPhone = null;
    target.lrOrderUserAddress = null;
    target.lvUserInfoGroup = null;
    target.lrOrderCompanyName = null;
    target.lrOrderCompanyAddress = null;
    target.lrOrderCompanyUser = null;
    target.tvOrderCompanyUserPhone = null;
    target.lvCompanyInfoGroup = null;
    target.orderName = null;
    target.rlContentGroup = null;
    target.lrOrderServerTime = null;
    target.lrOrderMoney = null;
    target.lrOrderRealMoney = null;
    target.lrOrderPayStyle = null;
    target.lrOrderRedPacket = null;
    target.lrOrderPackCounts = null;
    target.lrOrderDiscount = null;
    target.lvPayInfoGroup = null;
    target.lrInvoiceType = null;
    target.lrInvoiceName = null;
    target.ratingQuality = null;
    target.ratingSpeed = null;
    target.asses = null;
    target.tvReply = null;
    target.llReply = null;
    target.scvOrderDetail = null;
    target.btnLeft = null;
    target.btnPay = null;
    target.lvOrderAll = null;
  }
}
