/*
 * Wires the enterprise policy screen's views to the activity's fields by id, and sends clicks on
 * the select icon to the activity's toggle handler; unbind clears the same five fields.
 */
package com.belvabex.happinesscommunity.activity.serve.enterprise;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;

public class EnterprisePolicyActivity$$ViewBinder<T extends EnterprisePolicyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent, so every id here
    // must exist in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.lv_load, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.lv_load, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'enterprisePolicyTabLayout'");
    target.enterprisePolicyTabLayout = finder.castView(view, R.id.tabs, "field 'enterprisePolicyTabLayout'");
    view = finder.findRequiredView(source, R.id.mPager, "field 'enterprisePolicyPager'");
    target.enterprisePolicyPager = finder.castView(view, R.id.mPager, "field 'enterprisePolicyPager'");
    view = finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = finder.castView(view, R.id.iv_select, "field 'ivSelect'");
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not open and then
    // close the popup at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tabs, "field 'llTabs'");
    target.llTabs = finder.castView(view, R.id.ll_tabs, "field 'llTabs'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, any read of these fields sees null, and the views can be released with the
    // activity.
    target.emptyView = null;
    target.enterprisePolicyTabLayout = null;
    target.enterprisePolicyPager = null;
    target.ivSelect = null;
    target.llTabs = null;
  }
}
