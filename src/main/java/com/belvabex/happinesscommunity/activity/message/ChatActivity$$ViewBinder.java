/*
 * Wires ChatActivity's three view fields to views from the layout and sends taps on the send
 * button to the activity's onClick, all through ButterKnife's Finder. bind looks up each required
 * view in source and casts it into its field. unbind clears the same fields so the activity stops
 * holding the views.
 */
package com.belvabex.happinesscommunity.activity.message;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;

public class ChatActivity$$ViewBinder<T extends ChatActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chat_editmessage, "field 'chatEditmessage'");
    target.chatEditmessage = finder.castView(view, R.id.chat_editmessage, "field 'chatEditmessage'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.chat_send, "field 'chat_send' and method 'onClick'");
    target.chat_send = finder.castView(view, R.id.chat_send, "field 'chat_send'");
    // The debounced listener ignores the tapped view and just calls the no-argument onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.chatEditmessage = null;
    target.listview = null;
    target.chat_send = null;
  }
}
