/*
 * Binds TownIntroduceActivity's views by id into its fields, wires the menu icon's click to
 * onViewClicked, and clears those fields again on unbind. For each id, bind looks the view up in
 * source and casts it to the field's type. It fails with the quoted field description when a view
 * is absent. unbind sets the same five fields to null, so any code that runs after unbinding sees
 * null in them.
 */
package com.belvabex.happinesscommunity.activity.serve;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.R;

public class TownIntroduceActivity$$ViewBinder<T extends TownIntroduceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_load, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.lv_load, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'enterprisePolicyTabLayout'");
    target.enterprisePolicyTabLayout = finder.castView(view, R.id.tabs, "field 'enterprisePolicyTabLayout'");
    view = finder.findRequiredView(source, R.id.mPager, "field 'enterprisePolicyPager'");
    target.enterprisePolicyPager = finder.castView(view, R.id.mPager, "field 'enterprisePolicyPager'");
    // The icon view is stored as a field and also gets a click listener. The debouncing listener
    // collapses rapid repeated taps into one onViewClicked call, so a double tap does not open and
    // then close the popup.
    view = finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = finder.castView(view, R.id.iv_select, "field 'ivSelect'");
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
    target.emptyView = null;
    target.enterprisePolicyTabLayout = null;
    target.enterprisePolicyPager = null;
    target.ivSelect = null;
    target.llTabs = null;
  }
}
