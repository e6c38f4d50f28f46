/*
 * Binds ActivePeopleActivity's list and refresh-layout fields by id, casting each required view to
 * the field's declared type.
 */
package com.belvabex.happinesscommunity.activity.active;

import android.view.View;

import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.R;

public class ActivePeopleActivity$$ViewBinder<T extends ActivePeopleActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lst, "field 'lst'");
        target.lst = finder.castView(view, R.id.lst, "field 'lst'");
        view = finder.findRequiredView(source, R.id.refresh_layotut, "field 'refresh_layotut'");
        target.refresh_layotut = finder.castView(view, R.id.refresh_layotut, "field 'refresh_layotut'");
    }

    @Override
    public void unbind(T target) {
        // Both fields set in bind are nulled so the activity drops its view references.
        target.lst = null;
        target.refresh_layotut = null;
    }
}
