/*
 * Binds the product detail screen's views for ButterKnife. bind looks up each view by its id in
 * source, casts it to the declared type and stores it in the matching field of the target. The two
 * back buttons get debounced click listeners that forward to target.onClick. unbind clears the
 * same fields, so the views are not kept alive by the target once it is unbound.
 */
package com.belvabex.happinesscommunity.activity.business;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.lzyzsd.library.BridgeWebView;
import com.hangzhou.jin.customview.TailsTextView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.CustomConvenientBanner;
import com.belvabex.happinesscommunity.widget.NumControlLayout;

public class ProductDetail$$ViewBinder<T extends ProductDetail> implements ButterKnife.ViewBinder<T> {
  /**
   * The order of lookups only matters for error reporting. The first required id missing from
   * source stops binding with an exception that names that field, and the fields after it stay
   * unset.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
    target.appbar = finder.castView(view, R.id.appbar, "field 'appbar'");
    view = finder.findRequiredView(source, R.id.bar_layout, "field 'barLayout'");
    target.barLayout = finder.castView(view, R.id.bar_layout, "field 'barLayout'");
    // This one lookup serves both the backBtn2 field and the click handler. The description string
    // names both so a missing view is reported against each.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'backBtn2' and method 'onClick'");
    target.backBtn2 = finder.castView(view, R.id.iv_back, "field 'backBtn2'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so one fast double tap cannot call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shopping_trolley, "field 'trolley'");
    target.trolley = finder.castView(view, R.id.shopping_trolley, "field 'trolley'");
    view = finder.findRequiredView(source, R.id.product_num_control, "field 'numControl'");
    target.numControl = finder.castView(view, R.id.product_num_control, "field 'numControl'");
    view = finder.findRequiredView(source, R.id.product_title, "field 'mProductTitle'");
    target.mProductTitle = finder.castView(view, R.id.product_title, "field 'mProductTitle'");
    view = finder.findRequiredView(source, R.id.product_price, "field 'mProductPrice'");
    target.mProductPrice = finder.castView(view, R.id.product_price, "field 'mProductPrice'");
    view = finder.findRequiredView(source, R.id.product_old_price, "field 'mProductOldPrice'");
    target.mProductOldPrice = finder.castView(view, R.id.product_old_price, "field 'mProductOldPrice'");
    view = finder.findRequiredView(source, R.id.product_sold, "field 'mProductSold'");
    target.mProductSold = finder.castView(view, R.id.product_sold, "field 'mProductSold'");
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.product_info, "field 'productInfo'");
    target.productInfo = finder.castView(view, R.id.product_info, "field 'productInfo'");
    view = finder.findRequiredView(source, R.id.miao_tuan, "field 'miaoTuan'");
    target.miaoTuan = finder.castView(view, R.id.miao_tuan, "field 'miaoTuan'");
    view = finder.findRequiredView(source, R.id.miaotuan_text, "field 'miaotuan_text'");
    target.miaotuan_text = finder.castView(view, R.id.miaotuan_text, "field 'miaotuan_text'");
    view = finder.findRequiredView(source, R.id.miaotuan1_1, "field 'miaotuan1_1'");
    target.miaotuan1_1 = finder.castView(view, R.id.miaotuan1_1, "field 'miaotuan1_1'");
    view = finder.findRequiredView(source, R.id.miaotuan1_2, "field 'miaotuan1_2'");
    target.miaotuan1_2 = finder.castView(view, R.id.miaotuan1_2, "field 'miaotuan1_2'");
    view = finder.findRequiredView(source, R.id.iv_bottom_back, "field 'bottomBack'");
    target.bottomBack = finder.castView(view, R.id.iv_bottom_back, "field 'bottomBack'");
    view = finder.findRequiredView(source, R.id.no_data_layout, "field 'noneDataLayout'");
    target.noneDataLayout = finder.castView(view, R.id.no_data_layout, "field 'noneDataLayout'");
    // back_btn only gets a click listener. No field is stored for it, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here. Click listeners set in bind stay on the views, and they
    // still hold the target.
    target.convenientBanner = null;
    target.appbar = null;
    target.barLayout = null;
    target.backBtn2 = null;
    target.trolley = null;
    target.numControl = null;
    target.mProductTitle = null;
    target.mProductPrice = null;
    target.mProductOldPrice = null;
    target.mProductSold = null;
    target.mWebView = null;
    target.productInfo = null;
    target.miaoTuan = null;
    target.miaotuan_text = null;
    target.miaotuan1_1 = null;
    target.miaotuan1_2 = null;
    target.bottomBack = null;
    target.noneDataLayout = null;
  }
}
