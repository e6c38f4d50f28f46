/*
 * Generated ButterKnife binder that finds three required views by id and puts them in the
 * fragment's fields: the recycler, the pull-to-refresh container and the loading placeholder.
 * Unbind sets all three back to null.
 */
package com.belvabex.happinesscommunity.activity.mine.interaction;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;

public class MinePublishFragment$$ViewBinder<T extends MinePublishFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails and reports the quoted field name if the layout has no view with that
        // id, so layout ids and field bindings must stay in step.
        view = finder.findRequiredView(source, R.id.rv_fragment_circle_mine_publish, "field 'refreshRecyclerView'");
        target.refreshRecyclerView = finder.castView(view, R.id.rv_fragment_circle_mine_publish, "field 'refreshRecyclerView'");
        view = finder.findRequiredView(source, R.id.sdv_fragment_mine_publish, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.sdv_fragment_mine_publish, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.loadView, "field 'loadView'");
        target.loadView = finder.castView(view, R.id.loadView, "field 'loadView'");
    }

    @Override
    public void unbind(T target) {
        target.refreshRecyclerView = null;
        target.swipeRefreshLayout = null;
        target.loadView = null;
    }
}
