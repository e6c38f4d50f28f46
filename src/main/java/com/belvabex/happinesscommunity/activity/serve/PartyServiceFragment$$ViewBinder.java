/*
 * Binds PartyServiceFragment's placeholder, refreshable list and swipe-refresh container by layout
 * id, and nulls them on unbind, which the fragment's null check relies on to detect a destroyed
 * view.
 */
package com.belvabex.happinesscommunity.activity.serve;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;

public class PartyServiceFragment$$ViewBinder<T extends PartyServiceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_load, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.lv_load, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refreshRecyclerView'");
    target.refreshRecyclerView = finder.castView(view, R.id.refresh, "field 'refreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.srf, "field 'srf'");
    target.srf = finder.castView(view, R.id.srf, "field 'srf'");
  }

  @Override
  public void unbind(T target) {
    // After these assignments checkUiIsNull returns true, so callbacks arriving after
    // onDestroyView stop before touching views.
    target.emptyView = null;
    target.refreshRecyclerView = null;
    target.srf = null;
  }
}
