/*
 * Connects the recruitment screen's tab bar and pager to the activity's fields. Clicks on the back
 * view and on the contact-info icon both go, through debounced listeners, to the same
 * onViewClicked(View) method, which tells them apart by the clicked view's id.
 */
package com.belvabex.happinesscommunity.activity.serve.headhunter;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.mine.view.TabSwitchView;

public class CompanyRecruitActivity$$ViewBinder<T extends CompanyRecruitActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabSwitchView, "field 'tabSwitchView'");
    target.tabSwitchView = finder.castView(view, R.id.tabSwitchView, "field 'tabSwitchView'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    // Each listener passes the clicked view on, because one handler serves both ids.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_connecter_info, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind clears only the two view fields.
    target.tabSwitchView = null;
    target.viewPager = null;
  }
}
