/*
 * Binds and releases the three views that FinancialDepartmentListActivity uses: the empty
 * placeholder, the paged list and the swipe-refresh wrapper. bind finds each view by resource id
 * in the source, casts it to the field's type and assigns it to the target. unbind clears the same
 * three fields so that the target no longer holds the views.
 */
package com.belvabex.happinesscommunity.activity.serve.enterprise;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;

public class FinancialDepartmentListActivity$$ViewBinder<T extends FinancialDepartmentListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // Each lookup is required, so a layout missing any of these ids fails here rather than
        // leaving a field null. The quoted field name goes into that failure message.
        view = finder.findRequiredView(source, R.id.empty_view_my_order_list, "field 'emptyView'");
        target.emptyView = finder.<LoadView>castView(view, R.id.empty_view_my_order_list, "field 'emptyView'");
        view = finder.findRequiredView(source, R.id.refresh_business_department, "field 'recycleBusinessDepartment'");
        target.recycleBusinessDepartment = finder.<RefreshRecyclerView>castView(view, R.id.refresh_business_department, "field 'recycleBusinessDepartment'");
        view = finder.findRequiredView(source, R.id.srf_business_department, "field 'refreshLayout'");
        target.refreshLayout = finder.<SwipeRefreshLayout>castView(view, R.id.srf_business_department, "field 'refreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.emptyView = null;
        target.recycleBusinessDepartment = null;
        target.refreshLayout = null;
    }
}
