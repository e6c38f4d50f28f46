/*
 * Binds the web view, the action button and two bottom images of a FocusNewActivity, and sends the
 * button's clicks to its onClick method. unbind clears all four fields. Lookups fail with an error
 * naming the quoted field if an id is missing from the layout.
 */
package com.belvabex.happinesscommunity.activity.serve;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;

public class FocusNewActivity$$ViewBinder<T extends FocusNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    // The button is both stored in a field and given a listener, which is why the lookup
    // description names the field and the method. The debouncing listener filters rapid repeat
    // taps.
    view = finder.findRequiredView(source, R.id.btn_go, "field 'mButton' and method 'onClick'");
    target.mButton = finder.castView(view, R.id.btn_go, "field 'mButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.img_bottom, "field 'img_bottom'");
    target.img_bottom = finder.castView(view, R.id.img_bottom, "field 'img_bottom'");
    view = finder.findRequiredView(source, R.id.img_bottom_out, "field 'img_bottom_out'");
    target.img_bottom_out = finder.castView(view, R.id.img_bottom_out, "field 'img_bottom_out'");
  }

  /**
   * Only the fields are nulled. The button's click listener stays attached.
   */
  @Override public void unbind(T target) {
    target.webView = null;
    target.mButton = null;
    target.img_bottom = null;
    target.img_bottom_out = null;
  }
}
