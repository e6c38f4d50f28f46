/*
 * Looks up each view the invoice fragment needs by resource id in the given source, casts it to
 * the field's type and stores it on the target. It then wires the submit button to the fragment's
 * onViewClicked. bind must run before the fragment touches any of these fields. unbind clears the
 * same eight fields so the fragment keeps no views once its layout is gone.
 */
package com.belvabex.happinesscommunity.activity.mine.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.EditTextWithDel;

public class InvoiceFragment$$ViewBinder<T extends InvoiceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines finds one view, then casts and assigns it; the description string names
    // the field in the failure raised when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.et_enterprise_name, "field 'etEnterpriseName'");
    target.etEnterpriseName = finder.castView(view, R.id.et_enterprise_name, "field 'etEnterpriseName'");
    view = finder.findRequiredView(source, R.id.et_enterprise_tax_number, "field 'etEnterpriseTaxNumber'");
    target.etEnterpriseTaxNumber = finder.castView(view, R.id.et_enterprise_tax_number, "field 'etEnterpriseTaxNumber'");
    view = finder.findRequiredView(source, R.id.et_enterprise_register_address, "field 'etEnterpriseRegisterAddress'");
    target.etEnterpriseRegisterAddress = finder.castView(view, R.id.et_enterprise_register_address, "field 'etEnterpriseRegisterAddress'");
    view = finder.findRequiredView(source, R.id.et_enterprise_register_phone, "field 'etEnterpriseRegisterPhone'");
    target.etEnterpriseRegisterPhone = finder.castView(view, R.id.et_enterprise_register_phone, "field 'etEnterpriseRegisterPhone'");
    view = finder.findRequiredView(source, R.id.et_enterprise_deposit_bank, "field 'etEnterpriseDepositBank'");
    target.etEnterpriseDepositBank = finder.castView(view, R.id.et_enterprise_deposit_bank, "field 'etEnterpriseDepositBank'");
    view = finder.findRequiredView(source, R.id.et_enterprise_bank_account, "field 'etEnterpriseBankAccount'");
    target.etEnterpriseBankAccount = finder.castView(view, R.id.et_enterprise_bank_account, "field 'etEnterpriseBankAccount'");
    view = finder.findRequiredView(source, R.id.ll_value_added_tax, "field 'llValueAddedTax'");
    target.llValueAddedTax = finder.castView(view, R.id.ll_value_added_tax, "field 'llValueAddedTax'");
    // The submit view is found once and used for both the field and the click handler, so its
    // description names both.
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    // DebouncingOnClickListener filters rapid repeated taps before forwarding to onViewClicked, so
    // a quick double press does not start two submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field mirrors bind, so views from a destroyed layout are no longer
    // reachable through the fragment.
    target.etEnterpriseName = null;
    target.etEnterpriseTaxNumber = null;
    target.etEnterpriseRegisterAddress = null;
    target.etEnterpriseRegisterPhone = null;
    target.etEnterpriseDepositBank = null;
    target.etEnterpriseBankAccount = null;
    target.llValueAddedTax = null;
    target.submit = null;
  }
}
