/*
 * Binds the views of an OnlineShoppingActivity layout to the activity's fields and sends clicks
 * from six views to the activity's single onClick method. bind looks up each view by resource id
 * inside source, stores it in the target field where there is one, and adds debounced click
 * listeners. Six of the ten looked-up views get a listener, and four of those have no field at
 * all. unbind later nulls the nine fields that bind filled, so it pairs with one earlier bind on
 * the same target.
 */
package com.belvabex.happinesscommunity.activity.business;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;

/**
 * Implements ButterKnife's ViewBinder for any OnlineShoppingActivity subtype, so subclasses reuse
 * these bindings.
 */
public class OnlineShoppingActivity$$ViewBinder<T extends OnlineShoppingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup, so each block below must finish with the view it just found
        // before the next lookup replaces it.
        View view;
        // findRequiredView fails with the quoted description when the id is absent from source, so
        // a layout missing any of these ids stops binding.
        view = finder.findRequiredView(source, R.id.shopping_trolley, "field 'shoppingTrolley'");
        target.shoppingTrolley = finder.castView(view, R.id.shopping_trolley, "field 'shoppingTrolley'");
        view = finder.findRequiredView(source, R.id.title_bg, "field 'titleBg'");
        target.titleBg = finder.castView(view, R.id.title_bg, "field 'titleBg'");
        view = finder.findRequiredView(source, R.id.my_photo, "field 'sdvShopperPortrait'");
        target.sdvShopperPortrait = finder.castView(view, R.id.my_photo, "field 'sdvShopperPortrait'");
        view = finder.findRequiredView(source, R.id.tv_shopper_name, "field 'tvShopperName'");
        target.tvShopperName = finder.castView(view, R.id.tv_shopper_name, "field 'tvShopperName'");
        view = finder.findRequiredView(source, R.id.tv_freight, "field 'tvFreight'");
        target.tvFreight = finder.castView(view, R.id.tv_freight, "field 'tvFreight'");
        // This view is both stored in a field and made clickable, so the description names the
        // field and the method.
        view = finder.findRequiredView(source, R.id.tx_serviceStop_explain, "field 'tvNotification' and method 'onClick'");
        target.tvNotification = finder.castView(view, R.id.tx_serviceStop_explain, "field 'tvNotification'");
        // DebouncingOnClickListener filters rapid repeated clicks before doClick runs, so a double
        // tap does not trigger the handler twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        // Every listener forwards to the same target.onClick, which branches on
                        // the view id.
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.info_content, "field 'infoContent'");
        target.infoContent = finder.castView(view, R.id.info_content, "field 'infoContent'");
        view = finder.findRequiredView(source, R.id.info_mask, "field 'infoLayout' and method 'onClick'");
        target.infoLayout = finder.castView(view, R.id.info_mask, "field 'infoLayout'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = finder.castView(view, R.id.content, "field 'content'");
        // The back, about and title buttons are looked up only to attach click listeners; no field
        // holds them.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_about, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_title_about, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Clears only the field references; the click listeners set in bind stay on their views.
     */
    @Override
    public void unbind(T target) {
        target.shoppingTrolley = null;
        target.titleBg = null;
        target.sdvShopperPortrait = null;
        target.tvShopperName = null;
        target.tvFreight = null;
        target.tvNotification = null;
        target.infoContent = null;
        target.infoLayout = null;
        target.content = null;
    }
}
