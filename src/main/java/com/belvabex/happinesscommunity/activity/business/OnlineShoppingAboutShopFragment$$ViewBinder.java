/*
 * Connects the shop-info fragment's nine views by id and routes clicks on the address and phone
 * rows to its single onClick method. The clicks go through ButterKnife's debouncing listener,
 * which collapses rapid repeat taps into one. Each required lookup fails at bind time if the
 * layout lacks the id. The failure message quotes the field or method name given as the last
 * argument. Unbind clears only the view fields and leaves the click listeners on their views.
 */
package com.belvabex.happinesscommunity.activity.business;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;

public class OnlineShoppingAboutShopFragment$$ViewBinder<T extends com.belvabex.happinesscommunity.activity.business.OnlineShoppingAboutShopFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView also fails when the found view is not of the field's declared type, again naming
    // the field in the error.
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'shopNameView'");
    target.shopNameView = finder.castView(view, R.id.tv_shop_name, "field 'shopNameView'");
    view = finder.findRequiredView(source, R.id.tv_service_time, "field 'serviceTimeView'");
    target.serviceTimeView = finder.castView(view, R.id.tv_service_time, "field 'serviceTimeView'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'addressView'");
    target.addressView = finder.castView(view, R.id.tv_address, "field 'addressView'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'phoneView'");
    target.phoneView = finder.castView(view, R.id.tv_phone, "field 'phoneView'");
    view = finder.findRequiredView(source, R.id.tv_start_price, "field 'startPriceView'");
    target.startPriceView = finder.castView(view, R.id.tv_start_price, "field 'startPriceView'");
    view = finder.findRequiredView(source, R.id.tv_free_limit, "field 'freeLimitView'");
    target.freeLimitView = finder.castView(view, R.id.tv_free_limit, "field 'freeLimitView'");
    view = finder.findRequiredView(source, R.id.tv_service_fee, "field 'serviceFeeView'");
    target.serviceFeeView = finder.castView(view, R.id.tv_service_fee, "field 'serviceFeeView'");
    view = finder.findRequiredView(source, R.id.price_layout, "field 'priceLayout'");
    target.priceLayout = finder.castView(view, R.id.price_layout, "field 'priceLayout'");
    view = finder.findRequiredView(source, R.id.tv_service_intro, "field 'serviceIntroView'");
    target.serviceIntroView = finder.castView(view, R.id.tv_service_intro, "field 'serviceIntroView'");
    // Both rows call the same target.onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.rl_address, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_phone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the nine bound fields are cleared here; the two listeners set in bind are not removed.
    target.shopNameView = null;
    target.serviceTimeView = null;
    target.addressView = null;
    target.phoneView = null;
    target.startPriceView = null;
    target.freeLimitView = null;
    target.serviceFeeView = null;
    target.priceLayout = null;
    target.serviceIntroView = null;
  }
}
