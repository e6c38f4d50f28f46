/*
 * Connects MinePointsProductBuyActivity to its layout. bind looks up each required view in source,
 * casts it into the matching activity field, and attaches click handlers that all forward to the
 * activity's single onClick method. unbind clears those field references again. bind must run once
 * the layout is present in source, because any id that cannot be found stops binding with the
 * quoted description. numNone and num_minus get both a field and a listener, while rl1, num_add
 * and the submit button get only a listener.
 */
package com.belvabex.happinesscommunity.activity.mine.points;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;

public class MinePointsProductBuyActivity$$ViewBinder<T extends com.belvabex.happinesscommunity.activity.mine.points.MinePointsProductBuyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One reusable local holds each found view long enough to cast it into its field and,
        // where needed, attach a click listener.
        View view;
        // The description string names the field or method that needed this view. It appears in
        // the error raised when the id is missing from source.
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
        target.phone = finder.castView(view, R.id.phone, "field 'phone'");
        view = finder.findRequiredView(source, R.id.address, "field 'address'");
        target.address = finder.castView(view, R.id.address, "field 'address'");
        view = finder.findRequiredView(source, R.id.product_img, "field 'productImg'");
        target.productImg = finder.castView(view, R.id.product_img, "field 'productImg'");
        view = finder.findRequiredView(source, R.id.product_name, "field 'productName'");
        target.productName = finder.castView(view, R.id.product_name, "field 'productName'");
        view = finder.findRequiredView(source, R.id.product_point, "field 'productPoint'");
        target.productPoint = finder.castView(view, R.id.product_point, "field 'productPoint'");
        view = finder.findRequiredView(source, R.id.product_price, "field 'productPrice'");
        target.productPrice = finder.castView(view, R.id.product_price, "field 'productPrice'");
        view = finder.findRequiredView(source, R.id.product_tips, "field 'productTips'");
        target.productTips = finder.castView(view, R.id.product_tips, "field 'productTips'");
        view = finder.findRequiredView(source, R.id.num, "field 'num'");
        target.num = finder.castView(view, R.id.num, "field 'num'");
        view = finder.findRequiredView(source, R.id.num_have, "field 'numHave'");
        target.numHave = finder.castView(view, R.id.num_have, "field 'numHave'");
        view = finder.findRequiredView(source, R.id.num_none, "field 'numNone' and method 'onClick'");
        target.numNone = finder.castView(view, R.id.num_none, "field 'numNone'");
        // DebouncingOnClickListener lets one click through and drops others that arrive in the
        // same short burst, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.num_minus, "field 'num_minus' and method 'onClick'");
        target.num_minus = finder.castView(view, R.id.num_minus, "field 'num_minus'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rl1 is bound for clicks only, and the activity keeps no field for it, so unbind has
        // nothing to clear for it; the same holds for num_add and the submit button.
        view = finder.findRequiredView(source, R.id.rl1, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.num_add, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.point_product_detail_buy_submit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the twelve view fields are nulled here; the listeners set in bind stay on their
        // views.
        target.name = null;
        target.phone = null;
        target.address = null;
        target.productImg = null;
        target.productName = null;
        target.productPoint = null;
        target.productPrice = null;
        target.productTips = null;
        target.num = null;
        target.numHave = null;
        target.numNone = null;
        target.num_minus = null;
    }
}
