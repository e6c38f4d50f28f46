/*
 * Wires the join-list screen's views into the activity's fields and routes clicks on the back
 * button to the activity's onClick. Each field is looked up with findRequiredView and then cast to
 * the field's type. unbind clears those fields again.
 */
package com.belvabex.happinesscommunity.activity.serve;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;

public class JoinPersonsListActivity$$ViewBinder<T extends JoinPersonsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_persons_list, "field 'refreshRecyclerView'");
    target.refreshRecyclerView = finder.castView(view, R.id.lv_persons_list, "field 'refreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.sdv_join_list, "field 'sdvJoinList'");
    target.sdvJoinList = finder.castView(view, R.id.sdv_join_list, "field 'sdvJoinList'");
    // The back button is not kept in a field, so unbind has nothing to clear for it. Its clicks
    // reach the activity through ButterKnife's DebouncingOnClickListener, which drops extra clicks
    // that arrive in a quick burst.
    view = finder.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the three bound fields are nulled here. After this call the activity must not touch
    // them.
    target.refreshRecyclerView = null;
    target.emptyView = null;
    target.sdvJoinList = null;
  }
}
