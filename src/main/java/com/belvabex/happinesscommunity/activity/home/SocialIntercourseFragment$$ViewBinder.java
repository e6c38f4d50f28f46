/*
 * Connects SocialIntercourseFragment to its inflated layout. bind looks up each view by id in
 * source, casts it into the matching fragment field, and wires three click targets to the
 * fragment's onViewClicked. unbind clears those fields again. bind must run before the fragment
 * touches its view fields, and the fragment calls unbind when its view is destroyed.
 */
package com.belvabex.happinesscommunity.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.R;

public class SocialIntercourseFragment$$ViewBinder<T extends SocialIntercourseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each findRequiredView fails with an error carrying the
    // given description if the id is absent from source, so a renamed layout id breaks binding at
    // runtime rather than leaving a null field.
    View view;
    view = finder.findRequiredView(source, R.id.tv_chat_start_time, "field 'tvChatStartTime'");
    target.tvChatStartTime = finder.castView(view, R.id.tv_chat_start_time, "field 'tvChatStartTime'");
    view = finder.findRequiredView(source, R.id.iv_chat, "field 'ivChat'");
    target.ivChat = finder.castView(view, R.id.iv_chat, "field 'ivChat'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.srf_social, "field 'srfSocial'");
    target.srfSocial = finder.castView(view, R.id.srf_social, "field 'srfSocial'");
    view = finder.findRequiredView(source, R.id.rl_driver, "field 'rl_driver' and method 'onViewClicked'");
    target.rl_driver = finder.castView(view, R.id.rl_driver, "field 'rl_driver'");
    // rl_driver is both stored and clickable. DebouncingOnClickListener drops rapid repeat taps
    // before the fragment's own double-click check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loadView, "field 'loadView'");
    target.loadView = finder.castView(view, R.id.loadView, "field 'loadView'");
    // rl_fun and rl_chat get only click listeners and no field, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.rl_fun, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_chat, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvChatStartTime = null;
    target.ivChat = null;
    target.recycleView = null;
    target.srfSocial = null;
    target.rl_driver = null;
    target.loadView = null;
  }
}
