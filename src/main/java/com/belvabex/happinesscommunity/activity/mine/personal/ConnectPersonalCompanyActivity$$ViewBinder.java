/*
 * Binds ConnectPersonalCompanyActivity's name input, company label and confirm button by id, and
 * routes clicks on the confirm button and on the choose-company row to onViewClicked. Both click
 * listeners are ButterKnife's DebouncingOnClickListener, which suppresses rapid repeat clicks so a
 * quick double tap yields one call. onViewClicked tells the two sources apart by view id.
 */
package com.belvabex.happinesscommunity.activity.mine.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.EditTextWithDel;
import com.belvabex.happinesscommunity.widget.ClickStateTextView;

public class ConnectPersonalCompanyActivity$$ViewBinder<T extends ConnectPersonalCompanyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_really_name, "field 'inputReallyName'");
    target.inputReallyName = (EditTextWithDel) finder.castView(view, R.id.input_really_name, "field 'inputReallyName'");
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompany'");
    target.tvCompany = (TextView) finder.castView(view, R.id.tv_company_name, "field 'tvCompany'");
    // The confirm button is both stored in a field and given a click listener, so the same found
    // view serves both.
    view = finder.findRequiredView(source, R.id.connect_company_confirm, "field 'connectCompanyConfirm' and method 'onViewClicked'");
    target.connectCompanyConfirm = (ClickStateTextView) finder.castView(view, R.id.connect_company_confirm, "field 'connectCompanyConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The choose-company row has no field. It is looked up only to attach the click listener, and
    // a missing id still fails the bind.
    view = finder.findRequiredView(source, R.id.rl_choose_company, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the three fields are cleared; the click listeners remain attached to their views.
   */
  @Override public void unbind(T target) {
    target.inputReallyName = null;
    target.tvCompany = null;
    target.connectCompanyConfirm = null;
  }
}
