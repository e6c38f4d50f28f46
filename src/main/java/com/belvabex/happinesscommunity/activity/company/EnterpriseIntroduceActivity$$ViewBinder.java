/*
 * Binds the edit_introduce text box to the intro editor's editIntroduce field, failing at once if
 * the layout lacks it, and clears the field again in unbind.
 */
package com.belvabex.happinesscommunity.activity.company;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.R;

public class EnterpriseIntroduceActivity$$ViewBinder<T extends EnterpriseIntroduceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.edit_introduce, "field 'editIntroduce'");
        target.editIntroduce = finder.<EditText>castView(view, R.id.edit_introduce, "field 'editIntroduce'");
    }

    @Override
    public void unbind(T target) {
        target.editIntroduce = null;
    }
}
