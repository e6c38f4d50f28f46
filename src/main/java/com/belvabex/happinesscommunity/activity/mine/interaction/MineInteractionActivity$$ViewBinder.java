/*
 * Generated ButterKnife binder for the interaction screen. It fills the tab bar and pager fields
 * from the layout and connects the back view to the activity's onClick; unbind sets only the two
 * fields back to null.
 */
package com.belvabex.happinesscommunity.activity.mine.interaction;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.mine.view.TabSwitchView;

public class MineInteractionActivity$$ViewBinder<T extends MineInteractionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tabSwitchView, "field 'tabSwitchView'");
        target.tabSwitchView = finder.castView(view, R.id.tabSwitchView, "field 'tabSwitchView'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        // The debouncing wrapper ignores taps that arrive in quick succession and passes the
        // others on to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tabSwitchView = null;
        target.viewPager = null;
    }
}
