/*
 * Binds InvoiceActivity's tab strip and pager to the views with ids tabs_invoice and mPager. bind
 * fails if either view is missing or of another type, and unbind clears both fields.
 */
package com.belvabex.happinesscommunity.activity.mine.settings;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.R;

public class InvoiceActivity$$ViewBinder<T extends InvoiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs_invoice, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabs_invoice, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.mPager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.mPager, "field 'mPager'");
  }

  @Override
  public void unbind(T target) {
    target.tabLayout = null;
    target.mPager = null;
  }
}
