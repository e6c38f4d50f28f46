/*
 * Binds six views of a BaseServeActivity from the layout into its fields and sends clicks on the
 * submit view to its onViewClicked method. unbind clears the six fields again. Each lookup uses
 * findRequiredView, which fails with an error naming the quoted field or method if the id is
 * absent from the inflated layout. castView then casts the found view to the type of the field
 * being set.
 */
package com.belvabex.happinesscommunity.activity.serve;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;

public class BaseServeActivity$$ViewBinder<T extends BaseServeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The four image slots are bound in order 1 to 4. BaseServeActivity's init later maps them to
    // keys 0 to 3 for the picture chooser.
    view = finder.findRequiredView(source, R.id.order_homerepair_img1, "field 'orderHomerepairImg1'");
    target.orderHomerepairImg1 = finder.castView(view, R.id.order_homerepair_img1, "field 'orderHomerepairImg1'");
    view = finder.findRequiredView(source, R.id.order_homerepair_img2, "field 'orderHomerepairImg2'");
    target.orderHomerepairImg2 = finder.castView(view, R.id.order_homerepair_img2, "field 'orderHomerepairImg2'");
    view = finder.findRequiredView(source, R.id.order_homerepair_img3, "field 'orderHomerepairImg3'");
    target.orderHomerepairImg3 = finder.castView(view, R.id.order_homerepair_img3, "field 'orderHomerepairImg3'");
    view = finder.findRequiredView(source, R.id.order_homerepair_img4, "field 'orderHomerepairImg4'");
    target.orderHomerepairImg4 = finder.castView(view, R.id.order_homerepair_img4, "field 'orderHomerepairImg4'");
    view = finder.findRequiredView(source, R.id.linear_serve_head, "field 'linear_serve_head'");
    target.linear_serve_head = finder.castView(view, R.id.linear_serve_head, "field 'linear_serve_head'");
    view = finder.findRequiredView(source, R.id.edit_describe, "field 'editDescribe'");
    target.editDescribe = finder.castView(view, R.id.edit_describe, "field 'editDescribe'");
    // The submit view is only looked up to attach a listener and is not kept in a field.
    // DebouncingOnClickListener filters rapid repeat clicks, so one tap triggers one call.
    view = finder.findRequiredView(source, R.id.tx_submit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only the six stored fields are nulled. The click listener stays attached to the submit view.
   */
  @Override public void unbind(T target) {
    target.orderHomerepairImg1 = null;
    target.orderHomerepairImg2 = null;
    target.orderHomerepairImg3 = null;
    target.orderHomerepairImg4 = null;
    target.linear_serve_head = null;
    target.editDescribe = null;
  }
}
