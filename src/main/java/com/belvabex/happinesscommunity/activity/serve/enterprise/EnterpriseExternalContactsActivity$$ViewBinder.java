/*
 * Binds the two views of EnterpriseExternalContactsActivity's layout into its fields through
 * ButterKnife, and clears them again on unbind.
 */
package com.belvabex.happinesscommunity.activity.serve.enterprise;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.R;

public class EnterpriseExternalContactsActivity$$ViewBinder<T extends com.belvabex.happinesscommunity.activity.serve.enterprise.EnterpriseExternalContactsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // layout, and castView then casts the view to the field's type.
    view = (View) finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = (LoadView) finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = (View) finder.findRequiredView(source, R.id.lv_enterprise_external_contacts, "field 'lvEnterpriseDirectory'");
    target.lvEnterpriseDirectory = (ListView) finder.castView(view, R.id.lv_enterprise_external_contacts, "field 'lvEnterpriseDirectory'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views after unbinding.
    target.emptyView = null;
    target.lvEnterpriseDirectory = null;
  }
}
