/*
 * Binds the detail screen's comment list, pull-to-refresh container, overlay, apply label and
 * apply row from the given source. Taps on the apply and comment rows go to the activity's onClick
 * through debouncing listeners, and unbind clears the bound fields.
 */
package com.belvabex.happinesscommunity.activity.active;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.LoadMoreListView;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("ALL")
public class ActiveDetailActivity$$ViewBinder<T extends ActiveDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing, so each of these
    // ids must exist in the source being bound.
    view = finder.findRequiredView(source, R.id.lst_comment, "field 'lstComment'");
    target.lstComment = (LoadMoreListView) finder.castView(view, R.id.lst_comment, "field 'lstComment'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'");
    target.refresh_layout = (SwipeRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refresh_layout'");
    view = finder.findRequiredView(source, R.id.over_view, "field 'overView'");
    target.overView = view;
    view = finder.findRequiredView(source, R.id.tx_apply, "field 'txApply'");
    target.txApply = (TextView) finder.castView(view, R.id.tx_apply, "field 'txApply'");
    view = finder.findRequiredView(source, R.id.linear_apply, "field 'linear_apply' and method 'onClick'");
    target.linear_apply = (LinearLayout) finder.castView(view, R.id.linear_apply, "field 'linear_apply'");
    // The apply row is both a field and a click target, so one lookup feeds both the cast and the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The comment row gets only a listener and no field.
    view = finder.findRequiredView(source, R.id.linear_comment, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the listeners stay on the views.
    target.lstComment = null;
    target.refresh_layout = null;
    target.overView = null;
    target.txApply = null;
    target.linear_apply = null;
  }
}
