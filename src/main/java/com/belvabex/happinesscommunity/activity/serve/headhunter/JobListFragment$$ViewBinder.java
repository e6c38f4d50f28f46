/*
 * Connects JobListFragment to its layout for ButterKnife. bind looks up the recycler, the swipe
 * layout and the load view by id, casts each one and stores it in the fragment's fields. It then
 * gives the search area and the add-job button debounced click listeners, and both of them call
 * the fragment's onViewClicked with the clicked view. unbind clears only the three view fields, so
 * the click listeners stay on the views.
 */
package com.belvabex.happinesscommunity.activity.serve.headhunter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;

public class JobListFragment$$ViewBinder<T extends com.belvabex.happinesscommunity.activity.serve.headhunter.JobListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rcv_resume, "field 'rcvResume'");
        target.rcvResume = finder.<RefreshRecyclerView>castView(view, R.id.rcv_resume, "field 'rcvResume'");
        view = finder.findRequiredView(source, R.id.swf_resume, "field 'swfResume'");
        target.swfResume = finder.<SwipeRefreshLayout>castView(view, R.id.swf_resume, "field 'swfResume'");
        view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.emptyView = finder.<LoadView>castView(view, R.id.empty_view, "field 'emptyView'");
        // Both listeners pass the clicked view through, so onViewClicked must tell the two sources
        // apart by view id.
        view = finder.findRequiredView(source, R.id.fl_search, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lv_add_job, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.rcvResume = null;
        target.swfResume = null;
        target.emptyView = null;
    }
}
