/*
 * Connects ResumeSearchActivity to its layout. bind looks up four required views by id, casts each
 * one and stores it in the activity's matching field, then hooks the cancel button to
 * onViewClicked. unbind clears those four fields so the activity no longer holds the views.
 */
package com.belvabex.happinesscommunity.activity.serve.headhunter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;

public class ResumeSearchActivity$$ViewBinder<T extends ResumeSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time, naming the quoted field, if the id is absent from the
    // layout, so every id used here must exist there.
    view = finder.findRequiredView(source, R.id.iv_search_hint, "field 'ivSearchHint'");
    target.ivSearchHint = finder.castView(view, R.id.iv_search_hint, "field 'ivSearchHint'");
    view = finder.findRequiredView(source, R.id.et_job_search, "field 'etJobSearch'");
    target.etJobSearch = finder.castView(view, R.id.et_job_search, "field 'etJobSearch'");
    view = finder.findRequiredView(source, R.id.rcv_job_search, "field 'rcvJobSearch'");
    target.rcvJobSearch = finder.castView(view, R.id.rcv_job_search, "field 'rcvJobSearch'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    // The cancel button is not stored in any field; only its click listener refers to the
    // activity, and DebouncingOnClickListener filters quick repeated taps.
    view = finder.findRequiredView(source, R.id.tv_cancel_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the four view fields are cleared; the listener set on the cancel button stays in place.
    target.ivSearchHint = null;
    target.etJobSearch = null;
    target.rcvJobSearch = null;
    target.emptyView = null;
  }
}
