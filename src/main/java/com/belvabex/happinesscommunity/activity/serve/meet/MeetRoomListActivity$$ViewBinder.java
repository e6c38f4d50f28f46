/*
 * Attaches an activity's views from a layout source to its fields and wires its click handlers,
 * and later clears those fields. bind looks up each required view by id, casts it to the field's
 * type and stores it on the target. Three views (relative_room, img_back, right_relative) get
 * debouncing click listeners that all forward to the target's single onViewClicked, which tells
 * them apart by view id. unbind nulls every field that bind set, so the target keeps no view
 * references after it runs.
 */
package com.belvabex.happinesscommunity.activity.serve.meet;

import android.view.View;

import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.R;

public class MeetRoomListActivity$$ViewBinder<T extends com.belvabex.happinesscommunity.activity.serve.meet.MeetRoomListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails on a missing id instead of returning null, and the description string
    // names the field in that failure message.
    view = finder.findRequiredView(source, R.id.tx_meet_room, "field 'txMeetRoom'");
    target.txMeetRoom = finder.castView(view, R.id.tx_meet_room, "field 'txMeetRoom'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycle_view, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.relative_room, "field 'relativeRoom' and method 'onViewClicked'");
    target.relativeRoom = finder.castView(view, R.id.relative_room, "field 'relativeRoom'");
    // The debouncing listener drops repeat clicks that arrive in quick succession before it passes
    // the view on to onViewClicked.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_pop, "field 'imgPop'");
    target.imgPop = finder.castView(view, R.id.img_pop, "field 'imgPop'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.loadView, "field 'loadView'");
    target.loadView = finder.castView(view, R.id.loadView, "field 'loadView'");
    view = finder.findRequiredView(source, R.id.tx_hint, "field 'tx_hint'");
    target.tx_hint = finder.castView(view, R.id.tx_hint, "field 'tx_hint'");
    view = finder.findRequiredView(source, R.id.view_red, "field 'view_red'");
    // view_red is declared as a plain View, so it is stored without a cast.
    target.view_red = view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    // img_back and right_relative only get click handlers and no field holds them, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_relative, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Every field assigned in bind is nulled here. A field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.txMeetRoom = null;
    target.recycleView = null;
    target.relativeRoom = null;
    target.imgPop = null;
    target.swipeRefreshLayout = null;
    target.loadView = null;
    target.tx_hint = null;
    target.view_red = null;
    target.textTitle = null;
  }
}
