/*
 * Connects TenementYearActivity to its layout: bind looks up each required view under source by
 * its R.id, casts it into the matching field on target, and sends clicks on img_check and tx_goPay
 * through a debouncing listener to target.onClick. unbind sets the same seven fields back to null
 * so the activity stops holding the views.
 */
package com.belvabex.happinesscommunity.activity.serve.tenement;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;

public class TenementYearActivity$$ViewBinder<T extends TenementYearActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is not in the layout, so every view listed here must
        // exist in source; the quoted text only names the member in that failure message.
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.img_check, "field 'imgCheck' and method 'onClick'");
        target.imgCheck = finder.castView(view, R.id.img_check, "field 'imgCheck'");
        // DebouncingOnClickListener drops a click that comes right after another, in addition to
        // the activity's own Utils.isFastDoubleClick check inside onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tx_chooseChild, "field 'txChooseChild'");
        target.txChooseChild = finder.castView(view, R.id.tx_chooseChild, "field 'txChooseChild'");
        view = finder.findRequiredView(source, R.id.tx_needPay, "field 'txNeedPay'");
        target.txNeedPay = finder.castView(view, R.id.tx_needPay, "field 'txNeedPay'");
        view = finder.findRequiredView(source, R.id.tx_address, "field 'txAddress'");
        target.txAddress = finder.castView(view, R.id.tx_address, "field 'txAddress'");
        view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'");
        target.swipeRefresh = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefresh'");
        view = finder.findRequiredView(source, R.id.load_view, "field 'load_view'");
        target.load_view = finder.castView(view, R.id.load_view, "field 'load_view'");
        // tx_goPay is bound only for its click listener and has no field, which is why unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tx_goPay, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.imgCheck = null;
        target.txChooseChild = null;
        target.txNeedPay = null;
        target.txAddress = null;
        target.swipeRefresh = null;
        target.load_view = null;
    }
}
