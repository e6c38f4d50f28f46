/*
 * Binds the resume list fragment's search box, list, swipe-refresh layout and empty view from the
 * inflated layout to its fields, and sets up the search box's click handler; unbind clears those
 * same fields.
 */
package com.belvabex.happinesscommunity.activity.serve.headhunter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;

public class ResumeFragment$$ViewBinder<T extends ResumeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The search frame is used for both a field and a click handler. The debouncing listener drops
    // rapid repeat taps and forwards a single one to onViewClicked.
    view = finder.findRequiredView(source, R.id.fl_search, "field 'flSearch' and method 'onViewClicked'");
    target.flSearch = finder.castView(view, R.id.fl_search, "field 'flSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each findRequiredView fails at bind time if the id is missing from the layout, so every
    // field is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.rcv_resume, "field 'rcvResume'");
    target.rcvResume = finder.castView(view, R.id.rcv_resume, "field 'rcvResume'");
    view = finder.findRequiredView(source, R.id.swf_resume, "field 'swfResume'");
    target.swfResume = finder.castView(view, R.id.swf_resume, "field 'swfResume'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind(T target) {
    // Runs from ButterKnife.unbind in the fragment's onDestroyView, so the fragment drops its view
    // references while it keeps rootView for reuse.
    target.flSearch = null;
    target.rcvResume = null;
    target.swfResume = null;
    target.emptyView = null;
  }
}
