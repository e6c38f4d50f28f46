/*
 * Looks up the title picker's list view and its LoadView placeholder by id, both required, and
 * stores them on the target activity. unbind sets the same two fields back to null.
 */
package com.belvabex.happinesscommunity.activity.company;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.R;

public class ChooseListForPositionTittleActivity$$ViewBinder<T extends ChooseListForPositionTittleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description strings go into the error thrown when the layout has no view with that id.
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
