/*
 * Wires the rental detail screen's WebView and progress bar into the activity's fields. Clicks on
 * the call button are routed to onViewClicked. unbind clears only the two fields.
 */
package com.belvabex.happinesscommunity.activity.serve;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tencent.smtt.sdk.WebView;
import com.belvabex.happinesscommunity.R;

public class OfficialRentingDetailActivity$$ViewBinder<T extends OfficialRentingDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_official_renting_detail, "field 'wvOfficialRentingDetail'");
    target.wvOfficialRentingDetail = finder.castView(view, R.id.wv_official_renting_detail, "field 'wvOfficialRentingDetail'");
    view = finder.findRequiredView(source, R.id.progressBar1, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar1, "field 'progressBar'");
    // The call button is not stored in a field. Its clicks pass through DebouncingOnClickListener,
    // which drops extra clicks that arrive in quick succession.
    view = finder.findRequiredView(source, R.id.lv_renting_call, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // The click listener is not removed here; only the two field references are cleared.
    target.wvOfficialRentingDetail = null;
    target.progressBar = null;
  }
}
