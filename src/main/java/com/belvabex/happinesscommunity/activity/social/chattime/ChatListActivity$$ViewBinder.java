/*
 * Binds the chat list RecyclerView and the delete view of the chat list screen into their fields.
 * Debounced clicks on the delete view go to onViewClicked, which takes no argument here.
 */
package com.belvabex.happinesscommunity.activity.social.chattime;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;

public class ChatListActivity$$ViewBinder<T extends ChatListActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rcv_chat_list, "field 'rcvChatList'");
    target.rcvChatList = finder.castView(view, R.id.rcv_chat_list, "field 'rcvChatList'");
    // The delete id serves as both a field and the click source, so one lookup feeds both.
    view = finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the two fields are cleared; the click listener stays attached to the delete view
    // itself.
    target.rcvChatList = null;
    target.delete = null;
  }
}
