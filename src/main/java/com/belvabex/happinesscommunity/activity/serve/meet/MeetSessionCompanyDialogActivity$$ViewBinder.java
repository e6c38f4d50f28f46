/*
 * Wires the dialog activity's layout views into its fields and routes its two clickable views to
 * its single click handler. Each lookup uses ButterKnife's required-view search, which throws if
 * the id is missing from the inflated layout, so the layout must contain every id listed here. The
 * description strings such as "field 'txCompany'" exist only to name the member in that error.
 * unbind clears the three text fields but leaves the click listeners on the views.
 */
package com.belvabex.happinesscommunity.activity.serve.meet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;

public class MeetSessionCompanyDialogActivity$$ViewBinder<T extends com.belvabex.happinesscommunity.activity.serve.meet.MeetSessionCompanyDialogActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tx_company, "field 'txCompany'");
    target.txCompany = finder.castView(view, R.id.tx_company, "field 'txCompany'");
    view = finder.findRequiredView(source, R.id.tx_session_time, "field 'txSessionTime'");
    target.txSessionTime = finder.castView(view, R.id.tx_session_time, "field 'txSessionTime'");
    view = finder.findRequiredView(source, R.id.tx_session_people, "field 'txSessionPeople'");
    target.txSessionPeople = finder.castView(view, R.id.tx_session_people, "field 'txSessionPeople'");
    // The close button and the phone frame both call the same onViewClicked, which tells them
    // apart by view id. DebouncingOnClickListener drops a repeated click that arrives before the
    // previous one has been handled.
    view = finder.findRequiredView(source, R.id.dialog_close, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frame_phone, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the listeners set in bind stay attached to their
    // views.
    target.txCompany = null;
    target.txSessionTime = null;
    target.txSessionPeople = null;
  }
}
