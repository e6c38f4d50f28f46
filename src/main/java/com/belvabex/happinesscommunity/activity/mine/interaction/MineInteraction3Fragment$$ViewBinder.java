/*
 * Generated ButterKnife binder that finds the required list view by id, casts it into the
 * fragment's jRecyclerView field, and sets that field back to null on unbind.
 */
package com.belvabex.happinesscommunity.activity.mine.interaction;

import android.view.View;

import butterknife.ButterKnife;

import com.hangzhou.jin.customview.JRecyclerView;
import com.belvabex.happinesscommunity.R;

public class MineInteraction3Fragment$$ViewBinder<T extends MineInteraction3Fragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If the inflated layout has no view with this id, findRequiredView fails and reports the
        // quoted field description.
        view = finder.findRequiredView(source, R.id.jRecyclerView, "field 'jRecyclerView'");
        target.jRecyclerView = finder.castView(view, R.id.jRecyclerView, "field 'jRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.jRecyclerView = null;
    }
}
