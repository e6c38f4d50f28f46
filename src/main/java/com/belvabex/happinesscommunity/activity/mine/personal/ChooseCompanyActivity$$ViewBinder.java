/*
 * Binds ChooseCompanyActivity's three view fields to views looked up by id in source: the company
 * list, the search box and the empty-state view. findRequiredView makes a missing id fail during
 * bind instead of leaving a null field. unbind sets the same three fields back to null.
 */
package com.belvabex.happinesscommunity.activity.mine.personal;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;

public class ChooseCompanyActivity$$ViewBinder<T extends ChooseCompanyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field and appears in the error when the view is missing.
    view = finder.findRequiredView(source, R.id.rcv_company, "field 'rcvCompany'");
    target.rcvCompany = (RefreshRecyclerView) finder.castView(view, R.id.rcv_company, "field 'rcvCompany'");
    view = finder.findRequiredView(source, R.id.et_company_search, "field 'etCompanySearch'");
    target.etCompanySearch = (EditText) finder.castView(view, R.id.et_company_search, "field 'etCompanySearch'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = (LoadView) finder.castView(view, R.id.empty_view, "field 'emptyView'");
  }

  @Override public void unbind(T target) {
    target.rcvCompany = null;
    target.etCompanySearch = null;
    target.emptyView = null;
  }
}
