/*
 * Connects the contact-editing screen's views to its activity. bind finds each required view in
 * the source by id, casts it into the matching target field, and attaches debounced click
 * listeners that all call the single onViewClicked handler. unbind clears the fields again. bind
 * has to run before the activity reads any of these fields, and after unbind they are null.
 */
package com.belvabex.happinesscommunity.activity.serve.headhunter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hangzhou.jin.customview.TextMoreLayout;
import com.belvabex.happinesscommunity.R;

public class JobConnecterEditActivity$$ViewBinder<T extends JobConnecterEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_connecter_name, "field 'tvConnecterName'");
    target.tvConnecterName = finder.castView(view, R.id.tv_connecter_name, "field 'tvConnecterName'");
    view = finder.findRequiredView(source, R.id.et_connecter_name, "field 'etConnecterName'");
    target.etConnecterName = finder.castView(view, R.id.et_connecter_name, "field 'etConnecterName'");
    view = finder.findRequiredView(source, R.id.et_connecter_phone, "field 'etConnecterPhone'");
    target.etConnecterPhone = finder.castView(view, R.id.et_connecter_phone, "field 'etConnecterPhone'");
    view = finder.findRequiredView(source, R.id.et_connecter_email, "field 'etConnecterEmail'");
    target.etConnecterEmail = finder.castView(view, R.id.et_connecter_email, "field 'etConnecterEmail'");
    view = finder.findRequiredView(source, R.id.et_company_do, "field 'etCompanyDo'");
    target.etCompanyDo = finder.castView(view, R.id.et_company_do, "field 'etCompanyDo'");
    // The company-status row is both stored in a field and made clickable, so one lookup serves
    // both purposes.
    view = finder.findRequiredView(source, R.id.tl_company_status, "field 'tlCompanyStatus' and method 'onViewClicked'");
    target.tlCompanyStatus = finder.castView(view, R.id.tl_company_status, "field 'tlCompanyStatus'");
    // DebouncingOnClickListener ignores a click that comes straight after another, so a quick
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tl_company_people, "field 'tlCompanyPeople' and method 'onViewClicked'");
    target.tlCompanyPeople = finder.castView(view, R.id.tl_company_people, "field 'tlCompanyPeople'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // The save button is only given a listener and never a field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the target's references to the views once the layout is unbound.
    target.tvConnecterName = null;
    target.etConnecterName = null;
    target.etConnecterPhone = null;
    target.etConnecterEmail = null;
    target.etCompanyDo = null;
    target.tlCompanyStatus = null;
    target.tlCompanyPeople = null;
  }
}
