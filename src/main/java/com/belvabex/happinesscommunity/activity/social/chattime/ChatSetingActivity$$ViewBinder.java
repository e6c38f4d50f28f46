/*
 * Wires a ChatSetingActivity to its inflated layout by id. bind looks up each required view in the
 * source, casts it into the activity's matching field, and where a click is wanted attaches a
 * debouncing listener that forwards every tap to the one onViewClicked handler. unbind clears the
 * field references again. bind must run once the layout exists, because findRequiredView throws
 * for any id it cannot find, and clicks reach the activity only after the fields are set.
 */
package com.belvabex.happinesscommunity.activity.social.chattime;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;

public class ChatSetingActivity$$ViewBinder<T extends ChatSetingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error raised when the id is missing, and it names
    // both the field and the method that depend on it.
    view = (View) finder.findRequiredView(source, R.id.tv_rel_name, "field 'tvRelName' and method 'onViewClicked'");
    target.tvRelName = (TextView) finder.castView(view, R.id.tv_rel_name, "field 'tvRelName'");
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_no_name, "field 'tvNoName' and method 'onViewClicked'");
    target.tvNoName = (TextView) finder.castView(view, R.id.tv_no_name, "field 'tvNoName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_boy, "field 'tvBoy' and method 'onViewClicked'");
    target.tvBoy = (TextView) finder.castView(view, R.id.tv_boy, "field 'tvBoy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_girl, "field 'tvGirl' and method 'onViewClicked'");
    target.tvGirl = (TextView) finder.castView(view, R.id.tv_girl, "field 'tvGirl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tip input is bound as a field only and gets no click listener.
    view = (View) finder.findRequiredView(source, R.id.et_chat_tip, "field 'etChatTip'");
    target.etChatTip = (EditText) finder.castView(view, R.id.et_chat_tip, "field 'etChatTip'");
    // The save button gets a listener but no field, so unbind has nothing of its to clear.
    view = (View) finder.findRequiredView(source, R.id.tv_chat_setting_save, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields set in bind are nulled; the listeners stay attached to the views themselves.
    target.tvRelName = null;
    target.tvNoName = null;
    target.tvBoy = null;
    target.tvGirl = null;
    target.etChatTip = null;
  }
}
