/*
 * Binds InfoFragment's list and swipe-to-refresh fields by id and clears them on unbind; unlike
 * InfoActivity's binder, it binds no LoadView.
 */
package com.belvabex.happinesscommunity.activity.message;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.R;

public class InfoFragment$$ViewBinder<T extends InfoFragment>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    View view = (View)finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = ((RecyclerView)finder.castView(view, R.id.recycleView, "field 'recycleView'"));
    view = (View)finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = ((SwipeRefreshLayout)finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'"));
  }

  @Override
  public void unbind(T target)
  {
    // After unbind, any later use of either field in the fragment sees null.
    target.recycleView = null;
    target.swipeLayout = null;
  }
}
