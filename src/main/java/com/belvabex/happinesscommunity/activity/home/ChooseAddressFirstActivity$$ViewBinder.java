/*
 * Assigns ChooseAddressFirstActivity's listAddress field from the list_address view on bind and
 * clears it on unbind; binding fails if the layout lacks that id.
 */
package com.belvabex.happinesscommunity.activity.home;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.R;

public class ChooseAddressFirstActivity$$ViewBinder<T extends ChooseAddressFirstActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_address, "field 'listAddress'");
    target.listAddress = finder.castView(view, R.id.list_address, "field 'listAddress'");
  }

  @Override
  public void unbind(T target) {
    target.listAddress = null;
  }
}
