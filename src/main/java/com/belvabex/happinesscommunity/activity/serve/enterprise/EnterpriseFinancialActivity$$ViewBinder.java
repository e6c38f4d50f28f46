/*
 * Binds five views of EnterpriseFinancialActivity's layout into its fields through ButterKnife,
 * and routes clicks on the banner view to the activity's onViewClicked.
 */
package com.belvabex.happinesscommunity.activity.serve.enterprise;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.R;

public class EnterpriseFinancialActivity$$ViewBinder<T extends com.belvabex.happinesscommunity.activity.serve.enterprise.EnterpriseFinancialActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with the quoted description if its id is absent, so a layout
    // lacking any of these five ids cannot bind.
    view = (View) finder.findRequiredView(source, R.id.srf_business_department, "field 'srf'");
    target.srf = (SwipeRefreshLayout) finder.castView(view, R.id.srf_business_department, "field 'srf'");
    view = (View) finder.findRequiredView(source, R.id.recycle_park, "field 'recycleParkBank'");
    target.recycleParkBank = (RecyclerView) finder.castView(view, R.id.recycle_park, "field 'recycleParkBank'");
    view = (View) finder.findRequiredView(source, R.id.recycle_other, "field 'recycleOtherBank'");
    target.recycleOtherBank = (RecyclerView) finder.castView(view, R.id.recycle_other, "field 'recycleOtherBank'");
    view = (View) finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = (LoadView) finder.castView(view, R.id.empty_view, "field 'emptyView'");
    // The banner view is both stored in sdvBanner and given a click listener, which is why its
    // description names the field and the method.
    view = (View) finder.findRequiredView(source, R.id.sdv_with_empty, "field 'sdvBanner' and method 'onViewClicked'");
    target.sdvBanner = (SimpleDraweeView) finder.castView(view, R.id.sdv_with_empty, "field 'sdvBanner'");
    // DebouncingOnClickListener suppresses repeat taps arriving in quick succession before it
    // calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared, so the activity stops holding its views after unbind.
    target.srf = null;
    target.recycleParkBank = null;
    target.recycleOtherBank = null;
    target.emptyView = null;
    target.sdvBanner = null;
  }
}
