/*
 * Looks up the web view and the two bottom image views of a ScriptWebView by id and stores them in
 * its fields. findRequiredView fails with the given field description when an id is absent from
 * the layout. unbind sets the same three fields back to null, so the activity no longer holds
 * those views.
 */
package com.belvabex.happinesscommunity.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.github.lzyzsd.library.BridgeWebView;
import com.belvabex.happinesscommunity.R;

public class ScriptWebView$$ViewBinder<T extends ScriptWebView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.<BridgeWebView>castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.img_bottom, "field 'img_bottom'");
    target.img_bottom = finder.<ImageView>castView(view, R.id.img_bottom, "field 'img_bottom'");
    view = finder.findRequiredView(source, R.id.img_bottom_out, "field 'img_bottom_out'");
    target.img_bottom_out = finder.<ImageView>castView(view, R.id.img_bottom_out, "field 'img_bottom_out'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
    target.img_bottom = null;
    target.img_bottom_out = null;
  }
}
