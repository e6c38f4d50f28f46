/*
 * Looks up the three views a DeliveryDetailActivity needs in its layout and stores them in its
 * package-visible fields, then sets those fields back to null on unbind. findRequiredView fails if
 * any of the three ids is missing from the layout. Until bind runs, the activity's fields stay
 * null.
 */
package com.belvabex.happinesscommunity.activity.customerServer;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.R;
import com.belvabex.library.widget.MyListView;

public class DeliveryDetailActivity$$ViewBinder<T extends DeliveryDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // A single View local is reused for each lookup, and castView converts it to the type of
        // the field it is assigned to.
        View view;
        view = finder.findRequiredView(source, R.id.tv_delivery_name, "field 'tvDeliveryName'");
        target.tvDeliveryName = finder.castView(view, R.id.tv_delivery_name, "field 'tvDeliveryName'");
        view = finder.findRequiredView(source, R.id.tv_delivery_no, "field 'tvDeliveryNo'");
        target.tvDeliveryNo = finder.castView(view, R.id.tv_delivery_no, "field 'tvDeliveryNo'");
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    }

    @Override
    public void unbind(T target) {
        target.tvDeliveryName = null;
        target.tvDeliveryNo = null;
        target.listview = null;
    }
}
