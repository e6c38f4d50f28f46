/*
 * Binds the eleven views of the policy detail screen to the activity's fields, and sends clicks on
 * the hotline row to the activity's call handler; unbind nulls each field it set.
 */
package com.belvabex.happinesscommunity.activity.serve.enterprise;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;

public class EnterprisePolicyDetailActivity$$ViewBinder<T extends EnterprisePolicyDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws at bind time if its id is missing from the inflated layout, so removing
    // any of these ids from the layout breaks the screen when it opens.
    view = finder.findRequiredView(source, R.id.tabs_policy, "field 'tabsPolicy'");
    target.tabsPolicy = finder.castView(view, R.id.tabs_policy, "field 'tabsPolicy'");
    // This id is the same one the policy list screen uses for its pager; the finder searches only
    // within the source passed to bind, so each screen gets its own pager.
    view = finder.findRequiredView(source, R.id.mPager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.mPager, "field 'mPager'");
    // The listener is attached to the row view itself, so a tap anywhere in the hotline row starts
    // the call handler.
    view = finder.findRequiredView(source, R.id.rl_hotline, "field 'rlHotline' and method 'onViewClicked'");
    target.rlHotline = finder.castView(view, R.id.rl_hotline, "field 'rlHotline'");
    // Debounced so that a quick double tap runs the call handler once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tittle, "field 'tvTittle'");
    target.tvTittle = finder.castView(view, R.id.tv_tittle, "field 'tvTittle'");
    view = finder.findRequiredView(source, R.id.tv_read_number, "field 'tvReadNumber'");
    target.tvReadNumber = finder.castView(view, R.id.tv_read_number, "field 'tvReadNumber'");
    view = finder.findRequiredView(source, R.id.read, "field 'read'");
    target.read = finder.castView(view, R.id.read, "field 'read'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
    view = finder.findRequiredView(source, R.id.hotline, "field 'hotLine'");
    target.hotLine = finder.castView(view, R.id.hotline, "field 'hotLine'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
    view = finder.findRequiredView(source, R.id.lv_load, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.lv_load, "field 'emptyView'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, all eleven fields read as null, and the views can be released with the
    // activity.
    target.tabsPolicy = null;
    target.mPager = null;
    target.rlHotline = null;
    target.tvTittle = null;
    target.tvReadNumber = null;
    target.read = null;
    target.tvTime = null;
    target.llTop = null;
    target.hotLine = null;
    target.rlContent = null;
    target.emptyView = null;
  }
}
