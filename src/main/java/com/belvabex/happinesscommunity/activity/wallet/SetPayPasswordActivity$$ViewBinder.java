/*
 * Wires SetPayPasswordActivity's views and click handlers for ButterKnife. bind looks up each
 * required view in the source, casts it into the matching target field, and for the four clickable
 * ids attaches a DebouncingOnClickListener that forwards to the target's single onClick
 * dispatcher. unbind clears the same nine fields so the activity stops holding view references.
 * bind has to run before the activity reads any of these fields.
 */
package com.belvabex.happinesscommunity.activity.wallet;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;

public class SetPayPasswordActivity$$ViewBinder<T extends com.belvabex.happinesscommunity.activity.wallet.SetPayPasswordActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_view, "field 'mTitleView'");
        target.mTitleView = finder.castView(view, R.id.title_view, "field 'mTitleView'");
        view = finder.findRequiredView(source, R.id.mid_content, "field 'mMidContent'");
        target.mMidContent = finder.castView(view, R.id.mid_content, "field 'mMidContent'");
        view = finder.findRequiredView(source, R.id.protocol_check, "field 'check'");
        target.check = finder.castView(view, R.id.protocol_check, "field 'check'");
        view = finder.findRequiredView(source, R.id.verification_code, "field 'code'");
        target.code = finder.castView(view, R.id.verification_code, "field 'code'");
        // confirm_pay is both stored in a field and made clickable, so the description names both
        // uses.
        view = finder.findRequiredView(source, R.id.confirm_pay, "field 'confirmPay' and method 'onClick'");
        target.confirmPay = finder.castView(view, R.id.confirm_pay, "field 'confirmPay'");
        // All four listeners call the same target.onClick, which tells the buttons apart by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.verification_code_btn, "field 'sendCode' and method 'onClick'");
        target.sendCode = finder.castView(view, R.id.verification_code_btn, "field 'sendCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.phone, "field 'phoneView'");
        target.phoneView = finder.castView(view, R.id.phone, "field 'phoneView'");
        view = finder.findRequiredView(source, R.id.mask, "field 'mask'");
        target.mask = finder.castView(view, R.id.mask, "field 'mask'");
        view = finder.findRequiredView(source, R.id.check_view, "field 'checkView'");
        target.checkView = finder.castView(view, R.id.check_view, "field 'checkView'");
        // protocol_check_layout and protocol only get click listeners and no fields, so unbind has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.protocol_check_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.protocol, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the nine fields that bind assigned.
        target.mTitleView = null;
        target.mMidContent = null;
        target.check = null;
        target.code = null;
        target.confirmPay = null;
        target.sendCode = null;
        target.phoneView = null;
        target.mask = null;
        target.checkView = null;
    }
}
