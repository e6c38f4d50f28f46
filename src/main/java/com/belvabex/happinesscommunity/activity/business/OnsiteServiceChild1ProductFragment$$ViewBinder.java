/*
 * ButterKnife binder that finds the fragment's product list and class list views in the inflated
 * layout and assigns them to its fields, then clears those fields on unbind.
 */
package com.belvabex.happinesscommunity.activity.business;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.business.pinnedheaderlistview.RightRecyclerView;

public class OnsiteServiceChild1ProductFragment$$ViewBinder<T extends OnsiteServiceChild1ProductFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with a message naming the field if the id is missing from the
        // layout, and castView then converts the view to the field's type.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.leftRecyclerView, "field 'leftRecyclerView'");
        target.leftRecyclerView = finder.castView(view, R.id.leftRecyclerView, "field 'leftRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        // Clearing both fields after the view is destroyed stops the fragment from holding on to
        // views of a discarded layout.
        target.recyclerView = null;
        target.leftRecyclerView = null;
    }
}
