/*
 * Connects the company home screen's views to its activity. bind looks up each required id in the
 * source and stores the cast view in the matching field of the target. The balance and red-packet
 * rows, the menu items and the log-out text each get a debouncing listener that forwards the click
 * to onViewClicked. The order menu entry has only a click binding and no field. unbind sets the
 * fifteen fields to null and leaves the listeners in place.
 */
package com.belvabex.happinesscommunity.activity.company;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;

public class EnterPriseHomeActivity$$ViewBinder<T extends EnterPriseHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with this description in its message, when the id is missing. Every
    // id below must therefore exist in the layout the activity inflates, or binding fails before
    // any field is set after that point.
    view = finder.findRequiredView(source, R.id.tv_enterprise_home, "field 'tvEnterpriseHome'");
    target.tvEnterpriseHome = finder.castView(view, R.id.tv_enterprise_home, "field 'tvEnterpriseHome'");
    view = finder.findRequiredView(source, R.id.sdv_enterprise_portrait, "field 'sdvEnterprisePortrait'");
    target.sdvEnterprisePortrait = finder.castView(view, R.id.sdv_enterprise_portrait, "field 'sdvEnterprisePortrait'");
    view = finder.findRequiredView(source, R.id.tv_enterprise_name, "field 'tvEnterpriseName'");
    target.tvEnterpriseName = finder.castView(view, R.id.tv_enterprise_name, "field 'tvEnterpriseName'");
    view = finder.findRequiredView(source, R.id.tv_enterprise_room, "field 'tvEnterpriseRoom'");
    target.tvEnterpriseRoom = finder.castView(view, R.id.tv_enterprise_room, "field 'tvEnterpriseRoom'");
    view = finder.findRequiredView(source, R.id.line_vertical, "field 'lineVertical'");
    // lineVertical is assigned without castView because its field is declared as a plain View.
    target.lineVertical = view;
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.rlv_balance, "field 'rlvBalance' and method 'onViewClicked'");
    target.rlvBalance = finder.castView(view, R.id.rlv_balance, "field 'rlvBalance'");
    // Every listener calls the same onViewClicked, which tells the sources apart by view id. A new
    // clickable view also needs its id added to that method's switch and to its @OnClick list.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_red_packet, "field 'tvRedPacket'");
    target.tvRedPacket = finder.castView(view, R.id.tv_red_packet, "field 'tvRedPacket'");
    view = finder.findRequiredView(source, R.id.rlv_red_packet, "field 'rlvRedPacket' and method 'onViewClicked'");
    target.rlvRedPacket = finder.castView(view, R.id.rlv_red_packet, "field 'rlvRedPacket'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.menu_enterprise_info, "field 'menuEnterpriseInfo' and method 'onViewClicked'");
    target.menuEnterpriseInfo = finder.castView(view, R.id.menu_enterprise_info, "field 'menuEnterpriseInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.menu_enterprise_audit, "field 'menuEnterpriseAudit' and method 'onViewClicked'");
    target.menuEnterpriseAudit = finder.castView(view, R.id.menu_enterprise_audit, "field 'menuEnterpriseAudit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.menu_enterprise_message, "field 'menuEnterpriseMessage' and method 'onViewClicked'");
    target.menuEnterpriseMessage = finder.castView(view, R.id.menu_enterprise_message, "field 'menuEnterpriseMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.menu_enterprise_bill, "field 'menuEnterpriseBill' and method 'onViewClicked'");
    target.menuEnterpriseBill = finder.castView(view, R.id.menu_enterprise_bill, "field 'menuEnterpriseBill'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.menu_enterprise_kaipiao_setting, "field 'menuEnterpriseKaipiaoSetting' and method 'onViewClicked'");
    target.menuEnterpriseKaipiaoSetting = finder.castView(view, R.id.menu_enterprise_kaipiao_setting, "field 'menuEnterpriseKaipiaoSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_enterprise_out, "field 'tvEnterpriseOut' and method 'onViewClicked'");
    target.tvEnterpriseOut = finder.castView(view, R.id.tv_enterprise_out, "field 'tvEnterpriseOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The order entry is bound for clicks only, so no field receives it and unbind leaves nothing
    // for it.
    view = finder.findRequiredView(source, R.id.menu_enterprise_order, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears exactly the fields set in bind, so the activity stops holding these views through its
   * fields after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvEnterpriseHome = null;
    target.sdvEnterprisePortrait = null;
    target.tvEnterpriseName = null;
    target.tvEnterpriseRoom = null;
    target.lineVertical = null;
    target.tvBalance = null;
    target.rlvBalance = null;
    target.tvRedPacket = null;
    target.rlvRedPacket = null;
    target.menuEnterpriseInfo = null;
    target.menuEnterpriseAudit = null;
    target.menuEnterpriseMessage = null;
    target.menuEnterpriseBill = null;
    target.menuEnterpriseKaipiaoSetting = null;
    target.tvEnterpriseOut = null;
  }
}
