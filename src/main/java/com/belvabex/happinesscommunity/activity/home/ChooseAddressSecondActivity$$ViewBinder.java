/*
 * Binds the address ListView of ChooseAddressSecondActivity from its layout into the listAddress
 * field. unbind clears that field so the activity stops holding the view once it is released.
 */
package com.belvabex.happinesscommunity.activity.home;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.R;

public class ChooseAddressSecondActivity$$ViewBinder<T extends ChooseAddressSecondActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_address, "field 'listAddress'");
    target.listAddress = finder.<ListView>castView(view, R.id.list_address, "field 'listAddress'");
  }

  @Override
  public void unbind(T target) {
    target.listAddress = null;
  }
}
