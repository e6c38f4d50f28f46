/*
 * Connects the settings screen's views to fields of the activity and routes their clicks to its
 * onClick. bind looks up each view by id in source, casts it and stores it in the target. Six
 * clicked views share one kind of debounced handler that forwards the tapped view: three are also
 * stored as fields, three are only wired. unbind clears the seven stored fields but leaves the
 * listeners attached to their views. bind has to run after the layout is inflated, since every
 * lookup is required.
 */
package com.belvabex.happinesscommunity.activity.company;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hangzhou.jin.customview.TextMoreLayout;
import com.braberel.configs.instrumentation.InstrumentedDraweeView;
import com.belvabex.happinesscommunity.R;

public class EnterPriseSettingsActivity$$ViewBinder<T extends EnterPriseSettingsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is absent from the layout.
        // A layout lacking any of these ids therefore breaks binding at once rather than leaving a
        // null field.
        view = finder.findRequiredView(source, R.id.head_pho, "field 'head_pho'");
        target.head_pho = finder.<InstrumentedDraweeView>castView(view, R.id.head_pho, "field 'head_pho'");
        view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
        target.nickname = finder.<TextView>castView(view, R.id.nickname, "field 'nickname'");
        view = finder.findRequiredView(source, R.id.address, "field 'address'");
        target.address = finder.<TextView>castView(view, R.id.address, "field 'address'");
        view = finder.findRequiredView(source, R.id.phone_link, "field 'phoneLink' and method 'onClick'");
        target.phoneLink = finder.<TextMoreLayout>castView(view, R.id.phone_link, "field 'phoneLink'");
        // Each debounced listener passes the tapped view itself, so onClick tells the sources
        // apart by v.getId(). ButterKnife's debouncing drops further clicks until the listener
        // re-enables itself on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.introduce, "field 'introduce' and method 'onClick'");
        target.introduce = finder.<TextMoreLayout>castView(view, R.id.introduce, "field 'introduce'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.phone_num, "field 'phoneNum' and method 'onClick'");
        target.phoneNum = finder.<TextMoreLayout>castView(view, R.id.phone_num, "field 'phoneNum'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.<SwipeRefreshLayout>castView(view, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
        // rl1, password_pay and password have no field in the activity; only their click is bound.
        view = finder.findRequiredView(source, R.id.rl1, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.password_pay, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.password, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the views keep their click listeners, which still point at
        // target.
        target.head_pho = null;
        target.nickname = null;
        target.address = null;
        target.phoneLink = null;
        target.introduce = null;
        target.phoneNum = null;
        target.swipeRefreshLayout = null;
    }
}
