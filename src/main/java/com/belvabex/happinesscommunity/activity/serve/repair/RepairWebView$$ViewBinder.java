/*
 * Connects RepairWebView's webView field to the view with id webView in bind, failing with an
 * error naming the field if the view is absent, and clears the field in unbind.
 */
package com.belvabex.happinesscommunity.activity.serve.repair;

import android.view.View;

import butterknife.ButterKnife;

import com.github.lzyzsd.library.BridgeWebView;
import com.belvabex.happinesscommunity.R;

public class RepairWebView$$ViewBinder<T extends com.belvabex.happinesscommunity.activity.serve.repair.RepairWebView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
  }
}
