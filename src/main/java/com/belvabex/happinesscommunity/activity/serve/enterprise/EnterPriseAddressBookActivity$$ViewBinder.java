/*
 * Finds the empty-state view, the recycler and the swipe-refresh layout of an
 * EnterPriseAddressBookActivity by id and casts them into emptyView, refresh and sfl. The bind
 * fails if any id is missing, and unbind clears all three fields.
 */
package com.belvabex.happinesscommunity.activity.serve.enterprise;

import android.view.View;

import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.R;

public class EnterPriseAddressBookActivity$$ViewBinder<T extends EnterPriseAddressBookActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
        view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
        target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
        view = finder.findRequiredView(source, R.id.sfl, "field 'sfl'");
        target.sfl = finder.castView(view, R.id.sfl, "field 'sfl'");
    }

    @Override
    public void unbind(T target) {
        // After unbind these fields are null, so the activity's callbacks must not touch them.
        target.emptyView = null;
        target.refresh = null;
        target.sfl = null;
    }
}
