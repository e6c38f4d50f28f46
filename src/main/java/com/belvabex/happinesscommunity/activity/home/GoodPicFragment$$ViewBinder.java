/*
 * Binds the web_view view into GoodPicFragment.webView, failing if it is missing or of another
 * type, and sets that field back to null on unbind.
 */
package com.belvabex.happinesscommunity.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.tencent.smtt.sdk.WebView;
import com.belvabex.happinesscommunity.R;

public class GoodPicFragment$$ViewBinder<T extends GoodPicFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
  }
}
