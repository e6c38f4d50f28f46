/*
 * Connects LogisticsActivity's recycler, empty-state view and swipe-refresh layout to the views
 * with matching ids in the given source. findRequiredView fails when one of them is absent from
 * the layout. unbind sets the same three fields back to null.
 */
package com.belvabex.happinesscommunity.activity.serve.enterprise;

import android.view.View;

import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.R;

public class LogisticsActivity$$ViewBinder<T extends com.belvabex.happinesscommunity.activity.serve.enterprise.LogisticsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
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
