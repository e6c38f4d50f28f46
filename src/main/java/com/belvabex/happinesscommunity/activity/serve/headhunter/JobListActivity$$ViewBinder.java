/*
 * Binds the job list screen's recycler view, swipe-refresh layout and empty-state view to a
 * JobListActivity, and routes taps on the search area to its onViewClicked. unbind nulls the three
 * fields that bind assigned.
 */
package com.belvabex.happinesscommunity.activity.serve.headhunter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;

public class JobListActivity$$ViewBinder<T extends JobListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A layout that lacks one of these ids fails here at bind time, with the field named in the
    // message.
    view = finder.findRequiredView(source, R.id.rcv_job, "field 'rcvJob'");
    target.rcvJob = finder.castView(view, R.id.rcv_job, "field 'rcvJob'");
    view = finder.findRequiredView(source, R.id.swf_job, "field 'swfJob'");
    target.swfJob = finder.castView(view, R.id.swf_job, "field 'swfJob'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    // fl_search is bound only for its click, so it has no field and nothing to clear in unbind.
    view = finder.findRequiredView(source, R.id.fl_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rcvJob = null;
    target.swfJob = null;
    target.emptyView = null;
  }
}
