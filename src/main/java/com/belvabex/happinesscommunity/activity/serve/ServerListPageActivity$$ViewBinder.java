/*
 * Binds the list activity's three views from its layout. bind looks up each required id on the
 * source, casts the view and stores it in the target's package-visible field. unbind clears those
 * fields so the activity keeps no view references. bind must run after the layout is inflated.
 */
package com.belvabex.happinesscommunity.activity.serve;

import android.view.View;

import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.R;

public class ServerListPageActivity$$ViewBinder<T extends com.belvabex.happinesscommunity.activity.serve.ServerListPageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails when the id is absent, and the quoted field name labels that error.
    view = finder.findRequiredView(source, R.id.rcv_server, "field 'rcvServer'");
    target.rcvServer = finder.castView(view, R.id.rcv_server, "field 'rcvServer'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.srf_server_page, "field 'srfServerPage'");
    target.srfServerPage = finder.castView(view, R.id.srf_server_page, "field 'srfServerPage'");
  }

  @Override
  public void unbind(T target) {
    target.rcvServer = null;
    target.emptyView = null;
    target.srfServerPage = null;
  }
}
