/*
 * Binds the member list, the swipe-refresh layout and the selected-count text of an
 * ActiveContactActivity to its fields by id. It also routes clicks on the confirm button to
 * target.onClick. unbind clears only the three fields; the click listener stays attached to the
 * button view. If a required id is missing, the failure message names the field or method that was
 * being bound.
 */
package com.belvabex.happinesscommunity.activity.active;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.LoadMoreListView;

public class ActiveContactActivity$$ViewBinder<T extends ActiveContactActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.member_list, "field 'memberList'");
    target.memberList = finder.<LoadMoreListView>castView(view, R.id.member_list, "field 'memberList'");
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.<SwipeRefreshLayout>castView(view, R.id.swipeRefresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.have_choosed, "field 'haveChoosed'");
    target.haveChoosed = finder.<TextView>castView(view, R.id.have_choosed, "field 'haveChoosed'");
    view = finder.findRequiredView(source, R.id.tx_choose_ok, "method 'onClick'");
    // This listener suppresses a second click delivered in quick succession, so one tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.memberList = null;
    target.swipeRefresh = null;
    target.haveChoosed = null;
  }
}
