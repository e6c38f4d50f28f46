/*
 * Finds the list view and the empty-state view of a ChooseListForProjectFinancialActivity by id
 * and casts them into lvChoose and emptyView; unbind sets both back to null.
 */
package com.belvabex.happinesscommunity.activity.serve.enterprise;

import android.view.View;

import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.R;

public class ChooseListForProjectFinancialActivity$$ViewBinder<T extends ChooseListForProjectFinancialActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing lv_choose or lv_empty id fails the bind with the quoted field name.
        view = finder.findRequiredView(source, R.id.lv_choose, "field 'lvChoose'");
        target.lvChoose = finder.castView(view, R.id.lv_choose, "field 'lvChoose'");
        view = finder.findRequiredView(source, R.id.lv_empty, "field 'emptyView'");
        target.emptyView = finder.castView(view, R.id.lv_empty, "field 'emptyView'");
    }

    @Override
    public void unbind(T target) {
        target.lvChoose = null;
        target.emptyView = null;
    }
}
