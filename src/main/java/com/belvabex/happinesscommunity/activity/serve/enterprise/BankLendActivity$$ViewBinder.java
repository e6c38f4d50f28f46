/*
 * Binds BankLendActivity's refresh layout, two product lists, placeholder and banner from source
 * into its fields, and routes banner taps to onViewClicked. Each lookup fails with the quoted
 * field description if the id is missing. unbind sets all five fields to null, which is why the
 * activity's network callbacks check srf for null before touching it.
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

public class BankLendActivity$$ViewBinder<T extends BankLendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.srf_business_department, "field 'srf'");
    target.srf = finder.castView(view, R.id.srf_business_department, "field 'srf'");
    view = finder.findRequiredView(source, R.id.recycle_park, "field 'recycleParkBank'");
    target.recycleParkBank = finder.castView(view, R.id.recycle_park, "field 'recycleParkBank'");
    view = finder.findRequiredView(source, R.id.recycle_other, "field 'recycleOtherBank'");
    target.recycleOtherBank = finder.castView(view, R.id.recycle_other, "field 'recycleOtherBank'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    // The banner is both a field and a click target. The debouncing listener collapses rapid
    // repeated taps, so one burst of taps opens the link page once.
    view = finder.findRequiredView(source, R.id.sdv_with_empty, "field 'sdvBanner' and method 'onViewClicked'");
    target.sdvBanner = finder.castView(view, R.id.sdv_with_empty, "field 'sdvBanner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.srf = null;
    target.recycleParkBank = null;
    target.recycleOtherBank = null;
    target.emptyView = null;
    target.sdvBanner = null;
  }
}
