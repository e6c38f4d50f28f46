/*
 * Connects the five views of the all-services screen to the target activity's fields and clears
 * them again: bind looks up each view by id in the source and casts it to the field's type, and
 * unbind sets every one of those fields back to null.
 */
package com.belvabex.happinesscommunity.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.R;

public class AllServerActivity$$ViewBinder<T extends AllServerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each pair first finds the view with the given id, then casts it; the quoted string names the
    // field in the error raised when the layout lacks that view.
    view = finder.findRequiredView(source, R.id.rcv_eat, "field 'rcvEat'");
    target.rcvEat = finder.castView(view, R.id.rcv_eat, "field 'rcvEat'");
    view = finder.findRequiredView(source, R.id.other_group, "field 'otherGroup'");
    target.otherGroup = finder.castView(view, R.id.other_group, "field 'otherGroup'");
    view = finder.findRequiredView(source, R.id.eat_group, "field 'eatGroup'");
    target.eatGroup = finder.castView(view, R.id.eat_group, "field 'eatGroup'");
    view = finder.findRequiredView(source, R.id.rcv_other, "field 'rcvOther'");
    target.rcvOther = finder.castView(view, R.id.rcv_other, "field 'rcvOther'");
    view = finder.findRequiredView(source, R.id.srf_all_server, "field 'srfAllServer'");
    target.srfAllServer = finder.castView(view, R.id.srf_all_server, "field 'srfAllServer'");
  }

  @Override
  public void unbind(T target) {
    target.rcvEat = null;
    target.otherGroup = null;
    target.eatGroup = null;
    target.rcvOther = null;
    target.srfAllServer = null;
  }
}
