/*
 * Binds the chat container, the message RecyclerView and the input field of the chat detail screen
 * into its fields, and hooks the send button to its click handler.
 */
package com.belvabex.happinesscommunity.activity.social.chattime;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;

public class ChatDetailActivity$$ViewBinder<T extends ChatDetailActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_chat, "field 'fatherView'");
    target.fatherView = finder.castView(view, R.id.rl_chat, "field 'fatherView'");
    view = finder.findRequiredView(source, R.id.rcv_chat, "field 'rcvChat'");
    target.rcvChat = finder.castView(view, R.id.rcv_chat, "field 'rcvChat'");
    view = finder.findRequiredView(source, R.id.et_chat_message, "field 'etChatMessage'");
    target.etChatMessage = finder.castView(view, R.id.et_chat_message, "field 'etChatMessage'");
    // The send button is looked up only to attach the listener and is not stored, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.chat_send, "method 'onViewClicked'");
    // Rapid repeat clicks are dropped, and the clicked view is passed on, which onViewClicked
    // switches on by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.fatherView = null;
    target.rcvChat = null;
    target.etChatMessage = null;
  }
}
