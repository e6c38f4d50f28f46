/*
 * Connects ReturnGoodsActivity's view fields to its layout. bind looks up fourteen required views
 * by id in source and casts each into the matching field of target. It also attaches debounced
 * click listeners to the reason row and the commit button, and both forward to target.onClick.
 * unbind clears the same fourteen fields, so the fields hold views only between the two calls.
 */
package com.belvabex.happinesscommunity.activity.customerServer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;

public class ReturnGoodsActivity$$ViewBinder<T extends com.belvabex.happinesscommunity.activity.customerServer.ReturnGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each result is cast and stored before the next
    // lookup overwrites it.
    View view;
    // findRequiredView fails with an error naming the quoted description when the id is missing
    // from source, so binding stops at the first absent view. castView likewise reports the
    // description when the view's type does not match the field.
    view = finder.findRequiredView(source, R.id.order_item_name, "field 'orderItemName'");
    target.orderItemName = finder.castView(view, R.id.order_item_name, "field 'orderItemName'");
    view = finder.findRequiredView(source, R.id.order_item_price, "field 'orderItemPrice'");
    target.orderItemPrice = finder.castView(view, R.id.order_item_price, "field 'orderItemPrice'");
    view = finder.findRequiredView(source, R.id.order_item_count, "field 'orderItemCount'");
    target.orderItemCount = finder.castView(view, R.id.order_item_count, "field 'orderItemCount'");
    view = finder.findRequiredView(source, R.id.tv_wait_deal, "field 'tvWaitDeal'");
    target.tvWaitDeal = finder.castView(view, R.id.tv_wait_deal, "field 'tvWaitDeal'");
    view = finder.findRequiredView(source, R.id.btn_apply_after_sale, "field 'btnApplyAfterSale'");
    target.btnApplyAfterSale = finder.castView(view, R.id.btn_apply_after_sale, "field 'btnApplyAfterSale'");
    // The description names both the field and onClick because this single lookup feeds both the
    // field and the listener below.
    view = finder.findRequiredView(source, R.id.rl_choose_return_goods, "field 'rlChooseReturnGoods' and method 'onClick'");
    target.rlChooseReturnGoods = finder.castView(view, R.id.rl_choose_return_goods, "field 'rlChooseReturnGoods'");
    // DebouncingOnClickListener drops clicks that arrive before a previous click has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // The clicked view is passed through so that onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_return_reason, "field 'etReturnReason'");
    target.etReturnReason = finder.castView(view, R.id.et_return_reason, "field 'etReturnReason'");
    view = finder.findRequiredView(source, R.id.order_homerepair_img1, "field 'orderHomerepairImg1'");
    target.orderHomerepairImg1 = finder.castView(view, R.id.order_homerepair_img1, "field 'orderHomerepairImg1'");
    view = finder.findRequiredView(source, R.id.order_homerepair_img2, "field 'orderHomerepairImg2'");
    target.orderHomerepairImg2 = finder.castView(view, R.id.order_homerepair_img2, "field 'orderHomerepairImg2'");
    view = finder.findRequiredView(source, R.id.order_homerepair_img3, "field 'orderHomerepairImg3'");
    target.orderHomerepairImg3 = finder.castView(view, R.id.order_homerepair_img3, "field 'orderHomerepairImg3'");
    view = finder.findRequiredView(source, R.id.order_homerepair_img4, "field 'orderHomerepairImg4'");
    target.orderHomerepairImg4 = finder.castView(view, R.id.order_homerepair_img4, "field 'orderHomerepairImg4'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    // The commit button gets the same forwarding, and the debounce keeps a double tap from
    // starting two submissions through this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sdView_product_img, "field 'sdViewProductImg'");
    target.sdViewProductImg = finder.castView(view, R.id.sdView_product_img, "field 'sdViewProductImg'");
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'");
    target.tvReason = finder.castView(view, R.id.tv_reason, "field 'tvReason'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners set in bind stay attached to
    // their views.
    target.orderItemName = null;
    target.orderItemPrice = null;
    target.orderItemCount = null;
    target.tvWaitDeal = null;
    target.btnApplyAfterSale = null;
    target.rlChooseReturnGoods = null;
    target.etReturnReason = null;
    target.orderHomerepairImg1 = null;
    target.orderHomerepairImg2 = null;
    target.orderHomerepairImg3 = null;
    target.orderHomerepairImg4 = null;
    target.btnCommit = null;
    target.sdViewProductImg = null;
    target.tvReason = null;
  }
}
