/*
 * Looks up each required view of the activity-code screen in the given source and stores it in the
 * matching field of the ActiveEwmActivity target. The send-card view is also given a click
 * listener that forwards to the target's onClick. unbind clears the same fields, so bind must run
 * before the target touches them. After unbind, any access to them meets null.
 */
package com.belvabex.happinesscommunity.activity.active;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;

/**
 * Each lookup pairs a view id with the field name used in ButterKnife's error text, so a missing
 * or mistyped view is reported by field name.
 */
public class ActiveEwmActivity$$ViewBinder<T extends ActiveEwmActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error when the id is absent from the inflated layout, so each of
    // these views must exist in active_ewm_activity.
    view = finder.findRequiredView(source, R.id.tx_house, "field 'txHouse'");
    target.txHouse = finder.castView(view, R.id.tx_house, "field 'txHouse'");
    view = finder.findRequiredView(source, R.id.img_icon, "field 'imgIcon'");
    target.imgIcon = finder.castView(view, R.id.img_icon, "field 'imgIcon'");
    view = finder.findRequiredView(source, R.id.tx_userName, "field 'tx_userName'");
    target.tx_userName = finder.castView(view, R.id.tx_userName, "field 'tx_userName'");
    view = finder.findRequiredView(source, R.id.tx_userTel, "field 'tx_userTel'");
    target.tx_userTel = finder.castView(view, R.id.tx_userTel, "field 'tx_userTel'");
    view = finder.findRequiredView(source, R.id.tx_qCode, "field 'tx_qCode'");
    target.tx_qCode = finder.castView(view, R.id.tx_qCode, "field 'tx_qCode'");
    view = finder.findRequiredView(source, R.id.tx_active_name, "field 'txActiveName'");
    target.txActiveName = finder.castView(view, R.id.tx_active_name, "field 'txActiveName'");
    view = finder.findRequiredView(source, R.id.tx_active_position, "field 'txActivePosition'");
    target.txActivePosition = finder.castView(view, R.id.tx_active_position, "field 'txActivePosition'");
    view = finder.findRequiredView(source, R.id.tx_active_part, "field 'txActivePart'");
    target.txActivePart = finder.castView(view, R.id.tx_active_part, "field 'txActivePart'");
    view = finder.findRequiredView(source, R.id.tx_active_time, "field 'txActiveTime'");
    target.txActiveTime = finder.castView(view, R.id.tx_active_time, "field 'txActiveTime'");
    // The send-card view fills a field and also receives the click handler, so the same lookup
    // serves both and its description names both uses.
    view = finder.findRequiredView(source, R.id.tx_send_card, "field 'txSendCard' and method 'onClick'");
    target.txSendCard = finder.castView(view, R.id.tx_send_card, "field 'txSendCard'");
    // ButterKnife's debouncing listener drops a second tap that arrives before the first has been
    // handled, so onClick runs once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.head_right_tv, "field 'tool_right_txt'");
    target.tool_right_txt = finder.castView(view, R.id.head_right_tv, "field 'tool_right_txt'");
    // view_gone is typed as a plain View, so no cast is needed and the found view is stored
    // directly.
    target.view_gone = finder.findRequiredView(source, R.id.view_gone, "field 'view_gone'");
    // The mask field is bound to the has_cancel id, not to an id named after the field.
    view = finder.findRequiredView(source, R.id.has_cancel, "field 'mask'");
    target.mask = finder.castView(view, R.id.has_cancel, "field 'mask'");
    view = finder.findRequiredView(source, R.id.my_share, "field 'shareView'");
    target.shareView = finder.castView(view, R.id.my_share, "field 'shareView'");
  }

  @Override
  public void unbind(T target) {
    target.txHouse = null;
    target.imgIcon = null;
    target.tx_userName = null;
    target.tx_userTel = null;
    target.tx_qCode = null;
    target.txActiveName = null;
    target.txActivePosition = null;
    target.txActivePart = null;
    target.txActiveTime = null;
    target.txSendCard = null;
    target.tool_right_txt = null;
    target.view_gone = null;
    target.mask = null;
    target.shareView = null;
  }
}
