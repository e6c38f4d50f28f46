/*
 * Binds the financial detail screen's views into the activity's fields by id, and routes a tap on
 * the phone label to the activity's onViewClicked. bind looks up each view in the source, casts it
 * to the field's type and assigns it. If an id is missing from the layout or a view has the wrong
 * type, ButterKnife fails and the quoted field description appears in the error. unbind runs after
 * bind and sets the same fields back to null, so the activity must not use them afterwards.
 */
package com.belvabex.happinesscommunity.activity.serve.enterprise;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;

public class EnterpriseFinancialDetailActivity$$ViewBinder<T extends EnterpriseFinancialDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_bank_icon, "field 'mSdvBankIcon'");
    target.mSdvBankIcon = finder.castView(view, R.id.sdv_bank_icon, "field 'mSdvBankIcon'");
    view = finder.findRequiredView(source, R.id.tv_department_name, "field 'mTvDepartmentName'");
    target.mTvDepartmentName = finder.castView(view, R.id.tv_department_name, "field 'mTvDepartmentName'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'mTvTel'");
    target.mTvTel = finder.castView(view, R.id.tv_tel, "field 'mTvTel'");
    view = finder.findRequiredView(source, R.id.tv_department_address, "field 'mTvDepartmentAddress'");
    target.mTvDepartmentAddress = finder.castView(view, R.id.tv_department_address, "field 'mTvDepartmentAddress'");
    // The phone label is both a field and a click target, so this one lookup serves both. The
    // listener is attached before view is reassigned by the next lookup.
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone' and method 'onViewClicked'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // posted through, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tabs_loan, "field 'mTabsLoan'");
    target.mTabsLoan = finder.castView(view, R.id.tabs_loan, "field 'mTabsLoan'");
    view = finder.findRequiredView(source, R.id.vp_loan, "field 'mVpLoan'");
    target.mVpLoan = finder.castView(view, R.id.vp_loan, "field 'mVpLoan'");
  }

  @Override
  public void unbind(T target) {
    // Each bound field is set to null so the activity holds no view references once unbinding has
    // run.
    target.mSdvBankIcon = null;
    target.mTvDepartmentName = null;
    target.mTvTel = null;
    target.mTvDepartmentAddress = null;
    target.mTvPhone = null;
    target.mTabsLoan = null;
    target.mVpLoan = null;
  }
}
