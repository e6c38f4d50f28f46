/*
 * Wires the job search screen's views into the activity. bind looks up the search field, the
 * result list and the empty-state view by id and casts each into its field on the target. It also
 * attaches a debounced click listener to the cancel view that calls onViewClicked.
 */
package com.belvabex.happinesscommunity.activity.serve.headhunter;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;

public class CompanyJobListSearchActivity$$ViewBinder<T extends CompanyJobListSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so
    // all four views must exist.
    view = finder.findRequiredView(source, R.id.et_job_search, "field 'etJobSearch'");
    target.etJobSearch = finder.castView(view, R.id.et_job_search, "field 'etJobSearch'");
    view = finder.findRequiredView(source, R.id.rcv_job_search, "field 'rcvJobSearch'");
    target.rcvJobSearch = finder.castView(view, R.id.rcv_job_search, "field 'rcvJobSearch'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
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
    // Only the three bound fields are cleared here.
    target.etJobSearch = null;
    target.rcvJobSearch = null;
    target.emptyView = null;
  }
}
