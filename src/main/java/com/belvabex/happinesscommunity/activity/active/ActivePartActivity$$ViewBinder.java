/*
 * Connects the views of the sign-up screen to the matching fields of its activity and sends their
 * clicks to that activity. `bind` looks up each view by resource id in `source`, casts it to the
 * field's type and stores it on `target`. Six of the views also get a debouncing click listener
 * that forwards to the one `onClick` method. `unbind` clears every field again, so the activity
 * must not use these views after it has been unbound.
 */
package com.belvabex.happinesscommunity.activity.active;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braberel.configs.instrumentation.InstrumentedDraweeView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.NoScrollGridView;

/**
 * The type parameter lets the same binder fill any subclass of the activity, since it only touches
 * fields and `onClick` declared on it.
 */
public class ActivePartActivity$$ViewBinder<T extends ActivePartActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup, because each view is stored on the target
        // right after it is found.
        View view;
        // `findRequiredView` fails with an error that quotes the description string if the layout
        // has no view with this id, so binding stops at the first missing view rather than leaving
        // a null field.
        view = finder.findRequiredView(source, R.id.tx_edit_part, "field 'txEditPart'");
        target.txEditPart = finder.castView(view, R.id.tx_edit_part, "field 'txEditPart'");
        view = finder.findRequiredView(source, R.id.grid_icon, "field 'gridIcon'");
        target.gridIcon = finder.castView(view, R.id.grid_icon, "field 'gridIcon'");
        view = finder.findRequiredView(source, R.id.tx_part_address, "field 'txPartAddress'");
        target.txPartAddress = finder.castView(view, R.id.tx_part_address, "field 'txPartAddress'");
        view = finder.findRequiredView(source, R.id.tx_part_date, "field 'txPartDate'");
        target.txPartDate = finder.castView(view, R.id.tx_part_date, "field 'txPartDate'");
        // The description names both the field and `onClick` because this view is stored and also
        // given a click listener, so the error message says which binding failed.
        view = finder.findRequiredView(source, R.id.tx_part_name, "field 'txPartName' and method 'onClick'");
        target.txPartName = finder.castView(view, R.id.tx_part_name, "field 'txPartName'");
        // `DebouncingOnClickListener` drops a click that arrives too soon after the previous one
        // and otherwise calls `doClick`, which hands the clicked view to `target.onClick`; that
        // method then tells the six clickable views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_choose_agreement, "field 'imgChooseAgreement' and method 'onClick'");
        target.imgChooseAgreement = finder.castView(view, R.id.img_choose_agreement, "field 'imgChooseAgreement'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tx_agreement, "field 'txAgreement' and method 'onClick'");
        target.txAgreement = finder.castView(view, R.id.tx_agreement, "field 'txAgreement'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_login_index, "field 'textLoginIndex' and method 'onClick'");
        target.textLoginIndex = finder.castView(view, R.id.text_login_index, "field 'textLoginIndex'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
        target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
        // This text view only gets a field and no listener, unlike the `tx_jifen_get` view bound
        // just below it.
        view = finder.findRequiredView(source, R.id.tx_jifen, "field 'tx_jifen'");
        target.tx_jifen = finder.castView(view, R.id.tx_jifen, "field 'tx_jifen'");
        view = finder.findRequiredView(source, R.id.tx_jifen_get, "field 'tx_jifen_get' and method 'onClick'");
        target.tx_jifen_get = finder.castView(view, R.id.tx_jifen_get, "field 'tx_jifen_get'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rela_jifen, "field 'rela_jifen'");
        target.rela_jifen = finder.castView(view, R.id.rela_jifen, "field 'rela_jifen'");
        view = finder.findRequiredView(source, R.id.relative_add_people, "field 'relativeLayoutAddPeople' and method 'onClick'");
        target.relativeLayoutAddPeople = finder.castView(view, R.id.relative_add_people, "field 'relativeLayoutAddPeople'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_more_part, "field 'img_more_part'");
        target.img_more_part = finder.castView(view, R.id.img_more_part, "field 'img_more_part'");
        view = finder.findRequiredView(source, R.id.tx_apple_name, "field 'txAppleName'");
        target.txAppleName = finder.castView(view, R.id.tx_apple_name, "field 'txAppleName'");
        view = finder.findRequiredView(source, R.id.img_apply_head, "field 'imgApplyHead'");
        target.imgApplyHead = finder.castView(view, R.id.img_apply_head, "field 'imgApplyHead'");
    }

    @Override
    public void unbind(T target) {
        // After this the target holds no references to these views; the click listeners set in
        // `bind` stay attached to the views themselves.
        target.txEditPart = null;
        target.gridIcon = null;
        target.txPartAddress = null;
        target.txPartDate = null;
        target.txPartName = null;
        target.imgChooseAgreement = null;
        target.txAgreement = null;
        target.textLoginIndex = null;
        target.editContent = null;
        target.tx_jifen = null;
        target.tx_jifen_get = null;
        target.rela_jifen = null;
        target.relativeLayoutAddPeople = null;
        target.img_more_part = null;
        target.txAppleName = null;
        target.imgApplyHead = null;
    }
}
