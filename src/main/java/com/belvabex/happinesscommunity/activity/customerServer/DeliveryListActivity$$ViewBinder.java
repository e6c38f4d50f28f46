/*
 * Binds the one list view of a DeliveryListActivity by id into its listview field and sets it back
 * to null on unbind. findRequiredView fails if the layout lacks that id.
 */
package com.belvabex.happinesscommunity.activity.customerServer;

import android.view.View;

import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.R;
import com.belvabex.library.widget.MyListView;

public class DeliveryListActivity$$ViewBinder<T extends DeliveryListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    }

    @Override
    public void unbind(T target) {
        target.listview = null;
    }
}
