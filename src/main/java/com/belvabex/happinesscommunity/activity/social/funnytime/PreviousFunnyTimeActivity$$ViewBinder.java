/*
 * Binds the four views that PreviousFunnyTimeActivity reads to its fields, and unbind clears them
 * again.
 */
package com.belvabex.happinesscommunity.activity.social.funnytime;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;

public class PreviousFunnyTimeActivity$$ViewBinder<T extends PreviousFunnyTimeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each view is looked up by id and is required, so a layout without one of these ids fails
    // during bind, and the quoted text names the field involved; castView then converts the view
    // to the field's declared type.
    View view;
    view = finder.findRequiredView(source, R.id.lv_load, "field 'lvLoad'");
    target.lvLoad = finder.castView(view, R.id.lv_load, "field 'lvLoad'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refreshRecyclerView'");
    target.refreshRecyclerView = finder.castView(view, R.id.refresh, "field 'refreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.srf, "field 'srf'");
    target.srf = finder.castView(view, R.id.srf, "field 'srf'");
    view = finder.findRequiredView(source, R.id.all_layout, "field 'allLayout'");
    target.allLayout = finder.castView(view, R.id.all_layout, "field 'allLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind set, so the target stops referencing those views.
    target.lvLoad = null;
    target.refreshRecyclerView = null;
    target.srf = null;
    target.allLayout = null;
  }
}
