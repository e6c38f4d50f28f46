/*
 * Looks up the back button, menu arrow, type-select overlay and title text in a MyOrderActivity's
 * layout and stores them in its fields; unbind clears them again. Every lookup is required, so
 * bind fails if the layout lacks any of these ids or a view has another type.
 */
package com.belvabex.happinesscommunity.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.R;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ler_back, "field 'ler_back'");
    target.ler_back = (LinearLayout) finder.castView(view, R.id.ler_back, "field 'ler_back'");
    view = finder.findRequiredView(source, R.id.iv_menu_down, "field 'ivMenuDown'");
    target.ivMenuDown = (ImageView) finder.castView(view, R.id.iv_menu_down, "field 'ivMenuDown'");
    view = finder.findRequiredView(source, R.id.ll_type_select, "field 'llTypeSelect'");
    target.llTypeSelect = (LinearLayout) finder.castView(view, R.id.ll_type_select, "field 'llTypeSelect'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title_text, "field 'title'");
  }

  /**
   * Drops the view references so the activity does not keep them once its views are gone.
   */
  @Override public void unbind(T target) {
    target.ler_back = null;
    target.ivMenuDown = null;
    target.llTypeSelect = null;
    target.title = null;
  }
}
