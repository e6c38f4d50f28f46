/*
 * Binds the LoadView with id empty_view into the emptyView field of a MyOrderDealDetailActivity
 * and sets it back to null on unbind. findRequiredView fails if the layout has no such view.
 */
package com.belvabex.happinesscommunity.activity.customerServer;

import android.view.View;

import butterknife.ButterKnife;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.R;

public class MyOrderDealDetailActivity$$ViewBinder<T extends MyOrderDealDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    }

    @Override
    public void unbind(T target) {
        target.emptyView = null;
    }
}
