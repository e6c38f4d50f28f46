/*
 * Connects the change-login-password screen's views to its activity. bind looks up each required
 * id in the source, casts the view into the matching field of the target, and gives the two eye
 * icons and the save button a debouncing listener that forwards the click to the target's
 * onViewClicked. bind must run before the activity reads these fields. unbind sets the four view
 * fields to null again but leaves the click listeners on the views.
 */
package com.belvabex.happinesscommunity.activity.company;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;

public class EnterPriseChangeLoginPassActivity$$ViewBinder<T extends com.belvabex.happinesscommunity.activity.company.EnterPriseChangeLoginPassActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the click method because this view gets both.
        // ButterKnife puts that text in the error it raises when the id is missing from the
        // layout.
        view = finder.findRequiredView(source, R.id.img_login_seePass_old, "field 'imgLoginSeePassOld' and method 'onViewClicked'");
        target.imgLoginSeePassOld = finder.castView(view, R.id.img_login_seePass_old, "field 'imgLoginSeePassOld'");
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a
        // fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.edit_userPass_old, "field 'editUserPassOld'");
        target.editUserPassOld = finder.castView(view, R.id.edit_userPass_old, "field 'editUserPassOld'");
        view = finder.findRequiredView(source, R.id.img_login_seePass_new, "field 'imgLoginSeePassNew' and method 'onViewClicked'");
        target.imgLoginSeePassNew = finder.castView(view, R.id.img_login_seePass_new, "field 'imgLoginSeePassNew'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.edit_userPass_new, "field 'editUserPassNew'");
        target.editUserPassNew = finder.castView(view, R.id.edit_userPass_new, "field 'editUserPassNew'");
        // The save button has a click binding but no field, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tx_save, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the fields assigned in bind are cleared here, and the listeners set in bind stay
     * attached.
     */
    @Override public void unbind(T target) {
        target.imgLoginSeePassOld = null;
        target.editUserPassOld = null;
        target.imgLoginSeePassNew = null;
        target.editUserPassNew = null;
    }
}
