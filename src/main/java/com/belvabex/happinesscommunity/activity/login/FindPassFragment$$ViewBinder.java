/*
 * Connects FindPassFragment's bound fields to views in the given source using ButterKnife's
 * Finder, and routes clicks on the send-code and next views to target.onClick through
 * DebouncingOnClickListener. findRequiredView is used for every view, so bind expects all five ids
 * to exist in the layout. unbind nulls the four fields but leaves the click listeners in place.
 */
package com.belvabex.happinesscommunity.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;

public class FindPassFragment$$ViewBinder<T extends com.belvabex.happinesscommunity.activity.login.FindPassFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_tel, "field 'editTel'");
    target.editTel = finder.castView(view, R.id.edit_tel, "field 'editTel'");
    view = finder.findRequiredView(source, R.id.edit_verification, "field 'editVerification'");
    target.editVerification = finder.castView(view, R.id.edit_verification, "field 'editVerification'");
    // This view is both stored in a field and wired for clicks, so a single lookup serves both.
    view = finder.findRequiredView(source, R.id.tx_send_verification, "field 'txSendVerification' and method 'onClick'");
    target.txSendVerification = finder.castView(view, R.id.tx_send_verification, "field 'txSendVerification'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tx_tel_icon, "field 'txTelIcon'");
    target.txTelIcon = finder.castView(view, R.id.tx_tel_icon, "field 'txTelIcon'");
    // tx_next gets only a click listener and no field, matching the fragment, which never reads it
    // directly.
    view = finder.findRequiredView(source, R.id.tx_next, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.editTel = null;
    target.editVerification = null;
    target.txSendVerification = null;
    target.txTelIcon = null;
  }
}
