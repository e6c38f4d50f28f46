/*
 * Binds the funny-time list screen's four view fields from the inflated layout and sends taps on
 * the publish icon to the activity's onViewClicked. The activity must be bound before it touches
 * any of these fields, and unbind clears the same four fields so the activity stops holding those
 * views.
 */
package com.belvabex.happinesscommunity.activity.social.funnytime;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;

public class FunnyTimeListActivity$$ViewBinder<T extends FunnyTimeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.empty_view_mentor, "field 'emptyViewMentor'");
    target.emptyViewMentor = finder.castView(view, R.id.empty_view_mentor, "field 'emptyViewMentor'");
    view = finder.findRequiredView(source, R.id.refresh_funny_time_list, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh_funny_time_list, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.srf_funny_time_list, "field 'srf'");
    target.srf = finder.castView(view, R.id.srf_funny_time_list, "field 'srf'");
    // The description names both the field and the method because this one view feeds both, and
    // findRequiredView reports it when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.iv_publish, "field 'ivPublish' and method 'onViewClicked'");
    target.ivPublish = finder.castView(view, R.id.iv_publish, "field 'ivPublish'");
    // DebouncingOnClickListener ignores a quick second tap while the first is still being handled,
    // so a double tap opens the publish screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.emptyViewMentor = null;
    target.refresh = null;
    target.srf = null;
    target.ivPublish = null;
  }
}
