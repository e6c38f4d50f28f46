/*
 * Connects LeaveMessageActivity's three view fields to the views with matching ids in the given
 * source. Clicks on both the send and cancel views go to the activity's onViewClicked, which tells
 * them apart by id. findRequiredView fails when an id is absent, so the layout must contain all
 * four views. unbind sets the three fields back to null so they no longer point at views.
 */
package com.belvabex.happinesscommunity.activity.serve.enterprise;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;

public class LeaveMessageActivity$$ViewBinder<T extends com.belvabex.happinesscommunity.activity.serve.enterprise.LeaveMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_comment, "field 'etComment'");
    target.etComment = finder.castView(view, R.id.et_comment, "field 'etComment'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTittle'");
    target.tvTittle = finder.castView(view, R.id.tv_title, "field 'tvTittle'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    // The debouncing listener ignores a click that comes right after one already being handled, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etComment = null;
    target.tvTittle = null;
    target.tvSend = null;
  }
}
