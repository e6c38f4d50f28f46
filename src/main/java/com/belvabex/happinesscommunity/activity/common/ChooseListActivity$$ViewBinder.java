/*
 * On bind, looks up the lv_choose view in the given source and assigns it to the target's lvChoose
 * field; unbind clears that field.
 */
package com.belvabex.happinesscommunity.activity.common;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.R;

public class ChooseListActivity$$ViewBinder<T extends ChooseListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_choose, "field 'lvChoose'");
    target.lvChoose = finder.castView(view, R.id.lv_choose, "field 'lvChoose'");
  }

  @Override public void unbind(T target) {
    target.lvChoose = null;
  }
}
