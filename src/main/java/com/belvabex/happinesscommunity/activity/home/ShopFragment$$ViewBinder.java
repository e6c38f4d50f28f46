/*
 * Looks up eight views of a ShopFragment by resource id, stores each in the matching field, and
 * routes clicks on three of them (edit, checkout and select-all) to the fragment's single onClick
 * method; unbind clears the same eight fields.
 */
package com.belvabex.happinesscommunity.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;

public class ShopFragment$$ViewBinder<T extends ShopFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A required lookup fails with an error naming the field and method in this description
        // string, instead of leaving the field null when the layout lacks the id.
        view = finder.findRequiredView(source, R.id.tx_edit, "field 'txEdit' and method 'onClick'");
        target.txEdit = finder.castView(view, R.id.tx_edit, "field 'txEdit'");
        // A debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.relative_title, "field 'relativeTitle'");
        target.relativeTitle = finder.castView(view, R.id.relative_title, "field 'relativeTitle'");

        view = finder.findRequiredView(source, R.id.tx_jiesuan, "field 'txJiesuan' and method 'onClick'");
        target.txJiesuan = finder.castView(view, R.id.tx_jiesuan, "field 'txJiesuan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.relative_button, "field 'relativeButton'");
        target.relativeButton = finder.castView(view, R.id.relative_button, "field 'relativeButton'");

        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");

        view = finder.findRequiredView(source, R.id.tx_allMoney, "field 'tx_allMoney'");
        target.tx_allMoney = finder.castView(view, R.id.tx_allMoney, "field 'tx_allMoney'");

        view = finder.findRequiredView(source, R.id.tx_choose_all, "field 'tx_choose_all' and method 'onClick'");
        target.tx_choose_all = finder.castView(view, R.id.tx_choose_all, "field 'tx_choose_all'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipe_refresh'");
        target.swipe_refresh = finder.castView(view, R.id.swipe_refresh, "field 'swipe_refresh'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every bound field stops the fragment from holding views that have been
        // destroyed; ShopFragment's network callbacks check swipe_refresh for null for this
        // reason.
        target.txEdit = null;
        target.relativeTitle = null;
        target.txJiesuan = null;
        target.relativeButton = null;
        target.listView = null;
        target.tx_allMoney = null;
        target.tx_choose_all = null;
        target.swipe_refresh = null;
    }
}
