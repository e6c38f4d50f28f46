/*
 * Binds InviteActivity's QR image and share panel fields by resource id. It also routes clicks on
 * the ll_invite view to the activity's onClick. unbind clears the two fields but does not remove
 * the click listener.
 */
package com.belvabex.happinesscommunity.activity.mine.settings;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;

import uama.share.ShareView;

public class InviteActivity$$ViewBinder<T extends InviteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_code, "field 'imgCode'");
    target.imgCode = finder.castView(view, R.id.img_code, "field 'imgCode'");
    view = finder.findRequiredView(source, R.id.my_share, "field 'shareHelp'");
    target.shareHelp = finder.castView(view, R.id.my_share, "field 'shareHelp'");
    // ll_invite is required even though no field stores it, because the view is needed only to
    // attach the click listener.
    view = finder.findRequiredView(source, R.id.ll_invite, "method 'onClick'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.imgCode = null;
    target.shareHelp = null;
  }
}
