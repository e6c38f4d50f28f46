/*
 * Binds the activity's three layout views to its fields and clears them again. bind looks up each
 * id in source as a required view, casts it to the field's type and assigns it. unbind sets the
 * same three fields to null, so the activity no longer holds those views after unbinding.
 */
package com.belvabex.happinesscommunity.activity.company;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;

public class RegistryAuthorityActivity$$ViewBinder<T extends com.belvabex.happinesscommunity.activity.company.RegistryAuthorityActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name is the description ButterKnife puts into its error message when
        // the id is missing or the cast fails.
        view = finder.findRequiredView(source, R.id.refresh_audit, "field 'refreshRecyclerView'");
        target.refreshRecyclerView = finder.castView(view, R.id.refresh_audit, "field 'refreshRecyclerView'");
        view = finder.findRequiredView(source, R.id.srf_audit, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.srf_audit, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    }

    @Override public void unbind(T target) {
        target.refreshRecyclerView = null;
        target.refreshLayout = null;
        target.emptyView = null;
    }
}
