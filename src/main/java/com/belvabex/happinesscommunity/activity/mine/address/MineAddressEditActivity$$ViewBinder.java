/*
 * Binds each view this screen needs by id from the layout into the activity's fields, and routes
 * every click on rl3, mine_address_submit and address_default into the activity's single onClick,
 * which switches on the view id. bind must run before the activity reads any of these fields, and
 * unbind clears them afterwards. A lookup throws when its id is missing from the inflated layout.
 */
package com.belvabex.happinesscommunity.activity.mine.address;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;

public class MineAddressEditActivity$$ViewBinder<T extends MineAddressEditActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The text passed to findRequiredView only names the field in the exception raised when
        // the id is not found.
        view = finder.findRequiredView(source, R.id.input_box, "field 'inputBox'");
        target.inputBox = finder.castView(view, R.id.input_box, "field 'inputBox'");
        view = finder.findRequiredView(source, R.id.input_box2, "field 'inputBox2'");
        target.inputBox2 = finder.castView(view, R.id.input_box2, "field 'inputBox2'");
        view = finder.findRequiredView(source, R.id.input_box3, "field 'inputBox3'");
        target.inputBox3 = finder.castView(view, R.id.input_box3, "field 'inputBox3'");
        view = finder.findRequiredView(source, R.id.mine_address_submit, "field 'mineAddressSubmit' and method 'onClick'");
        target.mineAddressSubmit = finder.castView(view, R.id.mine_address_submit, "field 'mineAddressSubmit'");
        // A debouncing listener drops rapid repeat taps, so a double tap on save does not fire two
        // requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.address, "field 'address'");
        target.address = finder.castView(view, R.id.address, "field 'address'");
        // The mask id fills mask_small and mask_big fills mask, so the names are crossed and must
        // stay in step with the fields in the activity.
        view = finder.findRequiredView(source, R.id.mask, "field 'mask_small'");
        target.mask_small = finder.castView(view, R.id.mask, "field 'mask_small'");
        view = finder.findRequiredView(source, R.id.parent_layout, "field 'parentLayout'");
        target.parentLayout = finder.castView(view, R.id.parent_layout, "field 'parentLayout'");
        view = finder.findRequiredView(source, R.id.mask_big, "field 'mask'");
        target.mask = finder.castView(view, R.id.mask_big, "field 'mask'");
        view = finder.findRequiredView(source, R.id.address_default, "field 'address_default' and method 'onClick'");
        target.address_default = finder.castView(view, R.id.address_default, "field 'address_default'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rl3 gets a click handler but no field, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.rl3, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are nulled; listeners set in bind stay on their views.
     */
    @Override public void unbind(T target) {
        target.inputBox = null;
        target.inputBox2 = null;
        target.inputBox3 = null;
        target.mineAddressSubmit = null;
        target.address = null;
        target.mask_small = null;
        target.parentLayout = null;
        target.mask = null;
        target.address_default = null;
    }
}
