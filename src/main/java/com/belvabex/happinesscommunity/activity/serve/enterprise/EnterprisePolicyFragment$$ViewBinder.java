/*
 * Binds and releases the three views that EnterprisePolicyFragment reads from its layout. bind
 * looks up each required view by resource id and casts it into the matching field of the target.
 * unbind sets those same fields back to null, which lets the fragment's null checks see that the
 * views are gone.
 */
package com.belvabex.happinesscommunity.activity.serve.enterprise;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;

public class EnterprisePolicyFragment$$ViewBinder<T extends EnterprisePolicyFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView fails instead of returning null when the id is absent, and the quoted
        // field name is used in that failure message.
        view = finder.findRequiredView(source, R.id.lv_load, "field 'emptyView'");
        target.emptyView = finder.<LoadView>castView(view, R.id.lv_load, "field 'emptyView'");
        view = finder.findRequiredView(source, R.id.refresh, "field 'refreshRecyclerView'");
        target.refreshRecyclerView = finder.<RefreshRecyclerView>castView(view, R.id.refresh, "field 'refreshRecyclerView'");
        view = finder.findRequiredView(source, R.id.srf, "field 'srf'");
        target.srf = finder.<SwipeRefreshLayout>castView(view, R.id.srf, "field 'srf'");
    }

    @Override
    public void unbind(T target) {
        target.emptyView = null;
        target.refreshRecyclerView = null;
        target.srf = null;
    }
}
