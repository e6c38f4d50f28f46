/*
 * Wires a ChatTimeActivity to its layout. bind finds each required view by id, casts it into the
 * matching field, and gives the matching button and the message icon debouncing listeners that
 * call onViewClicked. unbind nulls the fields again. The three group containers bound here are the
 * views whose visibility the activity toggles to switch between its states. bind must follow
 * inflation, since a missing id makes findRequiredView throw.
 */
package com.belvabex.happinesscommunity.activity.social.chattime;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvabex.happinesscommunity.R;

public class ChatTimeActivity$$ViewBinder<T extends ChatTimeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field name differs from the id (rlFirst for rl_first_group), so renaming either side
    // means updating both this lookup and the cast.
    view = (View) finder.findRequiredView(source, R.id.rl_first_group, "field 'rlFirst'");
    target.rlFirst = (RelativeLayout) finder.castView(view, R.id.rl_first_group, "field 'rlFirst'");
    view = (View) finder.findRequiredView(source, R.id.rl_un_start, "field 'rlUnStart'");
    target.rlUnStart = (RelativeLayout) finder.castView(view, R.id.rl_un_start, "field 'rlUnStart'");
    view = (View) finder.findRequiredView(source, R.id.tv_chat_time, "field 'tvChatTime'");
    target.tvChatTime = (TextView) finder.castView(view, R.id.tv_chat_time, "field 'tvChatTime'");
    // SimpleDraweeView is the Fresco image view, so the cast only succeeds if the layout declares
    // that class for this id.
    view = (View) finder.findRequiredView(source, R.id.sdv_chat_user_portrait, "field 'sdvChatUserPortrait'");
    target.sdvChatUserPortrait = (SimpleDraweeView) finder.castView(view, R.id.sdv_chat_user_portrait, "field 'sdvChatUserPortrait'");
    // tvMatching is both kept as a field and given a click listener, which is why its description
    // names the field and the method.
    view = (View) finder.findRequiredView(source, R.id.tv_matching, "field 'tvMatching' and method 'onViewClicked'");
    target.tvMatching = (TextView) finder.castView(view, R.id.tv_matching, "field 'tvMatching'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ly_second_group, "field 'lySecondGroup'");
    target.lySecondGroup = (LinearLayout) finder.castView(view, R.id.ly_second_group, "field 'lySecondGroup'");
    view = (View) finder.findRequiredView(source, R.id.iv_radar, "field 'ivRadar'");
    target.ivRadar = (ImageView) finder.castView(view, R.id.iv_radar, "field 'ivRadar'");
    view = (View) finder.findRequiredView(source, R.id.tv_match_tip, "field 'tvMatchTip'");
    target.tvMatchTip = (TextView) finder.castView(view, R.id.tv_match_tip, "field 'tvMatchTip'");
    view = (View) finder.findRequiredView(source, R.id.rl_third_group, "field 'rlThirdGroup'");
    target.rlThirdGroup = (RelativeLayout) finder.castView(view, R.id.rl_third_group, "field 'rlThirdGroup'");
    // The message icon gets only a listener, so it has no field and does not appear in unbind.
    view = (View) finder.findRequiredView(source, R.id.iv_msg, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears all nine fields assigned in bind.
    target.rlFirst = null;
    target.rlUnStart = null;
    target.tvChatTime = null;
    target.sdvChatUserPortrait = null;
    target.tvMatching = null;
    target.lySecondGroup = null;
    target.ivRadar = null;
    target.tvMatchTip = null;
    target.rlThirdGroup = null;
  }
}
