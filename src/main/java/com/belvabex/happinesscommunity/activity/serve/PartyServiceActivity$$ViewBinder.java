/*
 * Binds PartyServiceActivity's tab bar, pager and load placeholder from layout ids into its
 * fields, failing on a missing view, and clears those fields again on unbind.
 */
package com.belvabex.happinesscommunity.activity.serve;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.R;

public class PartyServiceActivity$$ViewBinder<T extends PartyServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up as required and then cast to the field's type; the quoted text names
    // the field in the error raised when either step fails.
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabs, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.mPager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.mPager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.lv_load, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.lv_load, "field 'emptyView'");
  }

  @Override
  public void unbind(T target) {
    target.mTabLayout = null;
    target.mPager = null;
    target.emptyView = null;
  }
}
