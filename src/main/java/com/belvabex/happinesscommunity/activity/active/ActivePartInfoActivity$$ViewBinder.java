/*
 * Binds ActivePartInfoActivity's annotated view fields to views looked up by id in the given
 * source, and releases them again. bind resolves each required view and casts it to the field's
 * declared type. On the activity-name view it also attaches a click listener that calls
 * target.onClick(). unbind nulls every field that bind set, so the activity no longer holds its
 * views.
 */
package com.belvabex.happinesscommunity.activity.active;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;

public class ActivePartInfoActivity$$ViewBinder<T extends ActivePartInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent instead of returning null; the description
        // string names the field and method for that error message.
        view = finder.findRequiredView(source, R.id.tx_active_name, "field 'txActiveName' and method 'onClick'");
        target.txActiveName = finder.castView(view, R.id.tx_active_name, "field 'txActiveName'");
        // The debouncing listener ignores rapid repeat taps, so a double tap opens the detail page
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tx_active_address, "field 'txActiveAddress'");
        target.txActiveAddress = finder.castView(view, R.id.tx_active_address, "field 'txActiveAddress'");
        view = finder.findRequiredView(source, R.id.tx_active_part, "field 'txActivePart'");
        target.txActivePart = finder.castView(view, R.id.tx_active_part, "field 'txActivePart'");
        view = finder.findRequiredView(source, R.id.tx_active_time, "field 'txActiveTime'");
        target.txActiveTime = finder.castView(view, R.id.tx_active_time, "field 'txActiveTime'");
        view = finder.findRequiredView(source, R.id.lst, "field 'listView'");
        target.listView = finder.castView(view, R.id.lst, "field 'listView'");
        view = finder.findRequiredView(source, R.id.view_gone, "field 'view_gone'");
        // view_gone is declared as a plain View, so it is assigned without a cast.
        target.view_gone = view;
        view = finder.findRequiredView(source, R.id.tx_active_msg, "field 'tx_active_msg'");
        target.tx_active_msg = finder.castView(view, R.id.tx_active_msg, "field 'tx_active_msg'");
    }

    @Override
    public void unbind(T target) {
        // All seven fields assigned in bind are cleared here.
        target.txActiveName = null;
        target.txActiveAddress = null;
        target.txActivePart = null;
        target.txActiveTime = null;
        target.listView = null;
        target.view_gone = null;
        target.tx_active_msg = null;
    }
}
