/*
 * Connects JobListSearchActivity to its layout for ButterKnife. bind finds the search field, the
 * result recycler and the load view by id and casts each one into the activity's field. It also
 * gives the cancel button a debounced listener that calls onViewClicked with no arguments. unbind
 * clears those three fields but leaves the listener on the button.
 */
package com.belvabex.happinesscommunity.activity.serve.headhunter;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;

public class JobListSearchActivity$$ViewBinder<T extends com.belvabex.happinesscommunity.activity.serve.headhunter.JobListSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_job_search, "field 'etJobSearch'");
        target.etJobSearch = finder.<EditText>castView(view, R.id.et_job_search, "field 'etJobSearch'");
        view = finder.findRequiredView(source, R.id.rcv_job_search, "field 'rcvJobSearch'");
        target.rcvJobSearch = finder.<RefreshRecyclerView>castView(view, R.id.rcv_job_search, "field 'rcvJobSearch'");
        view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.emptyView = finder.<LoadView>castView(view, R.id.empty_view, "field 'emptyView'");
        // The debouncing listener drops taps that arrive right after one has been handled, so a
        // quick double tap does not go back twice.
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
        target.etJobSearch = null;
        target.rcvJobSearch = null;
        target.emptyView = null;
    }
}
