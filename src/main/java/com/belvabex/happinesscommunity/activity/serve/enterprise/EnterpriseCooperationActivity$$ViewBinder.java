/*
 * Looks up the three views of EnterpriseCooperationActivity by id and stores them in its
 * emptyView, rcvInnings and srl fields, and clears those fields again on unbind. Each lookup is
 * required, so a layout missing one of these ids makes bind fail.
 */
package com.belvabex.happinesscommunity.activity.serve.enterprise;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;

public class EnterpriseCooperationActivity$$ViewBinder<T extends EnterpriseCooperationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field description is passed along with the id so that a failed lookup or cast
        // can name the field.
        view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
                target. emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");

        view = finder.findRequiredView(source, R.id.refresh_cooperation, "field 'rcvInnings'");
                target. rcvInnings = finder.castView(view, R.id.refresh_cooperation, "field 'rcvInnings'");

        view = finder.findRequiredView(source, R.id.srl_cooperation, "field 'srl'");
                target. srl = finder.castView(view, R.id.srl_cooperation, "field 'srl'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to its views once they are no longer
        // bound.
        target.emptyView = null;
        target.rcvInnings = null;
        target.srl = null;
    }
}
