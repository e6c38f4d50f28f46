/*
 * Binds ActiveProjectActivity's list and plain view fields by id and nulls both on unbind.
 */
package com.belvabex.happinesscommunity.activity.active;

import android.view.View;

import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.R;

public class ActiveProjectActivity$$ViewBinder<T extends ActiveProjectActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lst, "field 'lst'");
        target.lst = finder.castView(view, R.id.lst, "field 'lst'");
        view = finder.findRequiredView(source, R.id.view, "field 'view'");
        // The field is a plain View, so it is stored without a cast.
        target.view = view;
    }

    @Override
    public void unbind(T target) {
        target.lst = null;
        target.view = null;
    }
}
