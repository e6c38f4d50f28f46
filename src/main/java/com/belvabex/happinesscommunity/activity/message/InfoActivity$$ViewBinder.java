/*
 * Binds and releases the three views InfoActivity uses: the notice list, its swipe-to-refresh
 * container and the LoadView placeholder. Each view is looked up by id and cast to the type of its
 * field.
 */
package com.belvabex.happinesscommunity.activity.message;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.R;

public class InfoActivity$$ViewBinder<T extends InfoActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView fails instead of returning null when an id is missing, so binding stops at
    // the first view the layout lacks.
    View view = (View)finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = ((RecyclerView)finder.castView(view, R.id.recycleView, "field 'recycleView'"));
    view = (View)finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = ((SwipeRefreshLayout)finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'"));
    view = (View)finder.findRequiredView(source, R.id.loadView, "field 'loadView'");
    target.loadView = ((LoadView)finder.castView(view, R.id.loadView, "field 'loadView'"));
  }

  @Override
  public void unbind(T target)
  {
    // Clearing the fields on unbind drops the activity's references to its views.
    target.recycleView = null;
    target.swipeLayout = null;
    target.loadView = null;
  }
}
