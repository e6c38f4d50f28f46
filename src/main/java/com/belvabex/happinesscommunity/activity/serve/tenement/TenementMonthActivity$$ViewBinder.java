/*
 * Wires the month-bill screen to its layout: each required view is found by id, cast and stored in
 * the matching field of TenementMonthActivity. The check-all icon, pay button, back area and save
 * area all forward their clicks to the activity's single onClick, which dispatches on the view id.
 * unbind clears the stored view fields so the activity no longer holds those views.
 */
package com.belvabex.happinesscommunity.activity.serve.tenement;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;

public class TenementMonthActivity$$ViewBinder<T extends TenementMonthActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is missing from the layout.
        view = finder.findRequiredView(source, R.id.lst, "field 'lst'");
        target.lst = finder.castView(view, R.id.lst, "field 'lst'");
        view = finder.findRequiredView(source, R.id.tx_chooseChild, "field 'txChooseChild'");
        target.txChooseChild = finder.castView(view, R.id.tx_chooseChild, "field 'txChooseChild'");
        view = finder.findRequiredView(source, R.id.tx_needPay, "field 'txNeedPay'");
        target.txNeedPay = finder.castView(view, R.id.tx_needPay, "field 'txNeedPay'");
        view = finder.findRequiredView(source, R.id.img_check, "field 'imgCheck' and method 'onClick'");
        target.imgCheck = finder.castView(view, R.id.img_check, "field 'imgCheck'");
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // runs onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tx_goPay, "field 'tx_goPay' and method 'onClick'");
        target.tx_goPay = finder.castView(view, R.id.tx_goPay, "field 'tx_goPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ler_back and ler_save have no field; only their clicks are routed to the activity.
        view = finder.findRequiredView(source, R.id.ler_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ler_save, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are nulled; the click listeners stay attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.lst = null;
        target.txChooseChild = null;
        target.txNeedPay = null;
        target.imgCheck = null;
        target.tx_goPay = null;
    }
}
