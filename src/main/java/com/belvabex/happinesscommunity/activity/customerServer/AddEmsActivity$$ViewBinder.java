/*
 * Looks up the eight views AddEmsActivity uses, by resource id, and stores each one in its field
 * after casting it. The scan icon, the submit button and the company row also get a
 * DebouncingOnClickListener. Each of these listeners forwards to target.onClick, so all three
 * clicks reach one switch on the view id.
 */
package com.belvabex.happinesscommunity.activity.customerServer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;

public class AddEmsActivity$$ViewBinder<T extends AddEmsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_add_scan, "field 'ivAddScan' and method 'onClick'");
    target.ivAddScan = finder.castView(view, R.id.iv_add_scan, "field 'ivAddScan'");
    // Forwarding happens through the debouncing listener, which drops taps that arrive before the
    // previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add_ems_submit, "field 'btnAddEmsSubmit' and method 'onClick'");
    target.btnAddEmsSubmit = finder.castView(view, R.id.btn_add_ems_submit, "field 'btnAddEmsSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_customer_address, "field 'tvCustomerAddress'");
    target.tvCustomerAddress = finder.castView(view, R.id.tv_customer_address, "field 'tvCustomerAddress'");
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
    view = finder.findRequiredView(source, R.id.tv_customer_content, "field 'tvCustomerContent'");
    target.tvCustomerContent = finder.castView(view, R.id.tv_customer_content, "field 'tvCustomerContent'");
    view = finder.findRequiredView(source, R.id.et_ems_code, "field 'etEmsCode'");
    target.etEmsCode = finder.castView(view, R.id.et_ems_code, "field 'etEmsCode'");
    view = finder.findRequiredView(source, R.id.tv_ems_company, "field 'tvEmsCompany'");
    target.tvEmsCompany = finder.castView(view, R.id.tv_ems_company, "field 'tvEmsCompany'");
    // The company row is bound both as a field and as a click source, like the scan icon and the
    // submit button.
    view = finder.findRequiredView(source, R.id.rl_choose_ems_group, "field 'rlChooseEmsGroup' and method 'onClick'");
    target.rlChooseEmsGroup = finder.castView(view, R.id.rl_choose_ems_group, "field 'rlChooseEmsGroup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the eight field references are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.ivAddScan = null;
    target.btnAddEmsSubmit = null;
    target.tvCustomerAddress = null;
    target.tvCustomerName = null;
    target.tvCustomerContent = null;
    target.etEmsCode = null;
    target.tvEmsCompany = null;
    target.rlChooseEmsGroup = null;
  }
}
