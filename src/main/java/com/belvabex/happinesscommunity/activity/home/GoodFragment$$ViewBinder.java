/*
 * Wires the views of the goods detail layout into the matching fields of a GoodFragment, and
 * clears them again. bind looks up each view by resource ID in the source, casts it to the field's
 * type and stores it on the target. The favourite icon also gets a click listener that calls the
 * fragment's onClick. unbind sets the same eighteen fields back to null so the fragment keeps no
 * views once its view is gone. The quoted strings only name the field or method in error messages.
 */
package com.belvabex.happinesscommunity.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.NoScrollGridView;

public class GoodFragment$$ViewBinder<T extends GoodFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup: each pair of lines finds a view, then casts and stores
    // it before the next lookup overwrites the local.
    View view;
    // findRequiredView fails at bind time if the layout has no view with this ID, so a missing ID
    // shows up here rather than as a null field later.
    view = finder.findRequiredView(source, R.id.tx_good_number, "field 'txGoodNumber'");
    // castView casts to the declared type of txGoodNumber. A view of another type makes binding
    // fail, with the field named in the message.
    target.txGoodNumber = finder.castView(view, R.id.tx_good_number, "field 'txGoodNumber'");
    view = finder.findRequiredView(source, R.id.img_right_arrow, "field 'imgRightArrow'");
    target.imgRightArrow = finder.castView(view, R.id.img_right_arrow, "field 'imgRightArrow'");
    view = finder.findRequiredView(source, R.id.tx_good_icon, "field 'txGoodIcon'");
    target.txGoodIcon = finder.castView(view, R.id.tx_good_icon, "field 'txGoodIcon'");
    view = finder.findRequiredView(source, R.id.relative_good_right, "field 'relativeGoodRight'");
    target.relativeGoodRight = finder.castView(view, R.id.relative_good_right, "field 'relativeGoodRight'");
    view = finder.findRequiredView(source, R.id.comment_number_grid, "field 'commentNumberGrid'");
    target.commentNumberGrid = finder.castView(view, R.id.comment_number_grid, "field 'commentNumberGrid'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycle_view, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.convenientBanner_main, "field 'convenientBannerMain'");
    target.convenientBannerMain = finder.castView(view, R.id.convenientBanner_main, "field 'convenientBannerMain'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.swipe_refresh, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.tx_comment_grade, "field 'tx_comment_grade'");
    target.tx_comment_grade = finder.castView(view, R.id.tx_comment_grade, "field 'tx_comment_grade'");
    view = finder.findRequiredView(source, R.id.fr_banner, "field 'frBanner'");
    target.frBanner = finder.castView(view, R.id.fr_banner, "field 'frBanner'");
    // The description names both the field and the method because this one view serves both.
    view = finder.findRequiredView(source, R.id.img_shoucang, "field 'imgShoucang' and method 'onClick'");
    target.imgShoucang = finder.castView(view, R.id.img_shoucang, "field 'imgShoucang'");
    // Taps that arrive before the previous one has been handled are dropped, which can keep a fast
    // double tap from starting two favourite requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is captured as final, so the listener calls the fragment that was bound here.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tx_shop_name, "field 'txShopName'");
    target.txShopName = finder.castView(view, R.id.tx_shop_name, "field 'txShopName'");
    view = finder.findRequiredView(source, R.id.relative_title, "field 'relativeTitle'");
    target.relativeTitle = finder.castView(view, R.id.relative_title, "field 'relativeTitle'");
    view = finder.findRequiredView(source, R.id.tx_price_limit, "field 'txPriceLimit'");
    target.txPriceLimit = finder.castView(view, R.id.tx_price_limit, "field 'txPriceLimit'");
    view = finder.findRequiredView(source, R.id.tx_have, "field 'txHave'");
    target.txHave = finder.castView(view, R.id.tx_have, "field 'txHave'");
    view = finder.findRequiredView(source, R.id.tx_shopping, "field 'txShopping'");
    target.txShopping = finder.castView(view, R.id.tx_shopping, "field 'txShopping'");
    view = finder.findRequiredView(source, R.id.tx_address, "field 'txAddress'");
    target.txAddress = finder.castView(view, R.id.tx_address, "field 'txAddress'");
    view = finder.findRequiredView(source, R.id.tx_comment, "field 'txComment'");
    target.txComment = finder.castView(view, R.id.tx_comment, "field 'txComment'");
  }

  @Override
  public void unbind(T target) {
    // After this the fragment no longer holds these views, and any later access through these
    // fields sees null.
    target.txGoodNumber = null;
    target.imgRightArrow = null;
    target.txGoodIcon = null;
    target.relativeGoodRight = null;
    target.commentNumberGrid = null;
    target.recycleView = null;
    target.convenientBannerMain = null;
    target.refreshLayout = null;
    target.tx_comment_grade = null;
    target.frBanner = null;
    target.imgShoucang = null;
    target.txShopName = null;
    target.relativeTitle = null;
    target.txPriceLimit = null;
    target.txHave = null;
    target.txShopping = null;
    target.txAddress = null;
    target.txComment = null;
  }
}
