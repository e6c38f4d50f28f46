/*
 * Connects the fragment's widget fields to the views in its inflated layout and sends three of
 * those views' clicks to the fragment's click handler. bind looks up each id in source through the
 * Finder, casts it to the field's type and stores it on target. It also attaches debouncing
 * listeners that call onViewClicked. unbind clears the same fields again. A layout missing any of
 * these ids fails at bind time, and the error names the field or method in the description string.
 */
package com.belvabex.happinesscommunity.activity.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.MySwipeRefreshLayout;
import com.belvabex.library.widget.MyGridView;

/**
 * The type bound lets the same binder serve any subclass of the fragment, because every field and
 * method it touches is reached through T.
 */
public class EnterPriseFragment$$ViewBinder<T extends EnterPriseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The two theme views are stored as plain View, so no cast is needed for them.
    view = finder.findRequiredView(source, R.id.view_main_theme1, "field 'viewMainTheme1'");
    target.viewMainTheme1 = view;
    view = finder.findRequiredView(source, R.id.view_main_theme2, "field 'viewMainTheme2'");
    target.viewMainTheme2 = view;
    view = finder.findRequiredView(source, R.id.convenientBanner_enterprise, "field 'convenientBannerMain'");
    target.convenientBannerMain = finder.castView(view, R.id.convenientBanner_enterprise, "field 'convenientBannerMain'");
    view = finder.findRequiredView(source, R.id.gv_enterprise_service_items, "field 'myGridView'");
    target.myGridView = finder.castView(view, R.id.gv_enterprise_service_items, "field 'myGridView'");
    view = finder.findRequiredView(source, R.id.tv_balance_num, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance_num, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.tv_red_packet_num, "field 'tvRedPacket'");
    target.tvRedPacket = finder.castView(view, R.id.tv_red_packet_num, "field 'tvRedPacket'");
    // This id is both stored in a field and given a click listener, so its description names the
    // field and the method.
    view = finder.findRequiredView(source, R.id.rl_enterprise_order, "field 'rlEnterpriseOrder' and method 'onViewClicked'");
    target.rlEnterpriseOrder = finder.castView(view, R.id.rl_enterprise_order, "field 'rlEnterpriseOrder'");
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // finished being handled, which keeps a double tap from opening the target screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.srf_enterprise, "field 'srfEnterprise'");
    target.srfEnterprise = finder.castView(view, R.id.srf_enterprise, "field 'srfEnterprise'");
    view = finder.findRequiredView(source, R.id.lv_enterprise_group, "field 'lvEnterpriseGroup'");
    target.lvEnterpriseGroup = finder.castView(view, R.id.lv_enterprise_group, "field 'lvEnterpriseGroup'");
    view = finder.findRequiredView(source, R.id.tv_enter_dot_right, "field 'tvEnterDotRight'");
    target.tvEnterDotRight = finder.castView(view, R.id.tv_enter_dot_right, "field 'tvEnterDotRight'");
    view = finder.findRequiredView(source, R.id.fr_banner, "field 'frBanner'");
    target.frBanner = finder.castView(view, R.id.fr_banner, "field 'frBanner'");
    // ll_left and ll_right only get listeners and are never stored in a field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_right, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only fields are nulled here; the click listeners stay on the views. Callbacks in the fragment
   * that still run after unbind must therefore check fields for null.
   */
  @Override public void unbind(T target) {
    target.viewMainTheme1 = null;
    target.viewMainTheme2 = null;
    target.convenientBannerMain = null;
    target.myGridView = null;
    target.tvBalance = null;
    target.tvRedPacket = null;
    target.rlEnterpriseOrder = null;
    target.srfEnterprise = null;
    target.lvEnterpriseGroup = null;
    target.tvEnterDotRight = null;
    target.frBanner = null;
  }
}
