/*
 * Connects MinePointsProductDetailActivity to its layout. bind finds and casts the seven views the
 * activity keeps in fields, and makes convert_now_btn call the activity's onClick through a
 * DebouncingOnClickListener. unbind nulls those seven fields. Any id missing from source stops
 * binding with the quoted description.
 */
package com.belvabex.happinesscommunity.activity.mine.points;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;

public class MinePointsProductDetailActivity$$ViewBinder<T extends com.belvabex.happinesscommunity.activity.mine.points.MinePointsProductDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.product_detail_name, "field 'productDetailName'");
        target.productDetailName = finder.castView(view, R.id.product_detail_name, "field 'productDetailName'");
        view = finder.findRequiredView(source, R.id.product_detail_point, "field 'productDetailPoint'");
        target.productDetailPoint = finder.castView(view, R.id.product_detail_point, "field 'productDetailPoint'");
        view = finder.findRequiredView(source, R.id.product_detail_price, "field 'productDetailPrice'");
        target.productDetailPrice = finder.castView(view, R.id.product_detail_price, "field 'productDetailPrice'");
        view = finder.findRequiredView(source, R.id.product_detail_tips, "field 'productDetailTips'");
        target.productDetailTips = finder.castView(view, R.id.product_detail_tips, "field 'productDetailTips'");
        view = finder.findRequiredView(source, R.id.product_detail_intro, "field 'productDetailIntro'");
        target.productDetailIntro = finder.castView(view, R.id.product_detail_intro, "field 'productDetailIntro'");
        view = finder.findRequiredView(source, R.id.product_detail_terms, "field 'productDetailTerms'");
        target.productDetailTerms = finder.castView(view, R.id.product_detail_terms, "field 'productDetailTerms'");
        view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
        target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
        // The convert button gets a click handler but no field, which is why it does not appear in
        // unbind.
        view = finder.findRequiredView(source, R.id.convert_now_btn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only field references are cleared and listeners stay in place. After unbind, these
        // fields read null, so the activity must not touch the views through them.
        target.productDetailName = null;
        target.productDetailPoint = null;
        target.productDetailPrice = null;
        target.productDetailTips = null;
        target.productDetailIntro = null;
        target.productDetailTerms = null;
        target.convenientBanner = null;
    }
}
