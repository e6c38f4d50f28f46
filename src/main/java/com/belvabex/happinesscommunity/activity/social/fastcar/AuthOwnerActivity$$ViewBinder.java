/*
 * Wires AuthOwnerActivity's views from its layout. It finds the name input, the plate input and
 * the company label by id and stores them in the activity's fields, and it routes clicks on the
 * company label and the save button to onViewClicked with the clicked view. findRequiredView fails
 * if an id is absent, and unbind nulls the three fields.
 */
package com.belvabex.happinesscommunity.activity.social.fastcar;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;

public class AuthOwnerActivity$$ViewBinder<T extends AuthOwnerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.tx_car_num, "field 'txCarNum'");
    target.txCarNum = finder.castView(view, R.id.tx_car_num, "field 'txCarNum'");
    view = finder.findRequiredView(source, R.id.tx_company, "field 'txCompany' and method 'onViewClicked'");
    target.txCompany = finder.castView(view, R.id.tx_company, "field 'txCompany'");
    // Both click listeners are debouncing, so a rapid repeat tap is dropped instead of opening the
    // picker or sending the save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tx_save, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.editName = null;
    target.txCarNum = null;
    target.txCompany = null;
  }
}
