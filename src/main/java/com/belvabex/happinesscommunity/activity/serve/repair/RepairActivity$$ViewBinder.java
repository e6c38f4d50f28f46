/*
 * Connects RepairActivity's five bound fields to their views in the layout, by id. bind looks up
 * each view in source and casts it to the field's type; unbind sets all five fields back to null.
 */
package com.belvabex.happinesscommunity.activity.serve.repair;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.NoScrollGridView;

public class RepairActivity$$ViewBinder<T extends com.belvabex.happinesscommunity.activity.serve.repair.RepairActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linear_company, "field 'linearCompany'");
    target.linearCompany = finder.castView(view, R.id.linear_company, "field 'linearCompany'");
    view = finder.findRequiredView(source, R.id.grid_company_service, "field 'gridCompanyService'");
    target.gridCompanyService = finder.castView(view, R.id.grid_company_service, "field 'gridCompanyService'");
    view = finder.findRequiredView(source, R.id.linear_public, "field 'linearPublic'");
    target.linearPublic = finder.castView(view, R.id.linear_public, "field 'linearPublic'");
    view = finder.findRequiredView(source, R.id.grid_public_service, "field 'girdPublicService'");
    target.girdPublicService = finder.castView(view, R.id.grid_public_service, "field 'girdPublicService'");
    view = finder.findRequiredView(source, R.id.linear_repair, "field 'linearRepair'");
    target.linearRepair = finder.castView(view, R.id.linear_repair, "field 'linearRepair'");
  }

  @Override
  public void unbind(T target) {
    target.linearCompany = null;
    target.gridCompanyService = null;
    target.linearPublic = null;
    target.girdPublicService = null;
    target.linearRepair = null;
  }
}
