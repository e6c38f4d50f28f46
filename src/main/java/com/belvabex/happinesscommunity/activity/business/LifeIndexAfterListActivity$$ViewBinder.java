/*
 * Binds the views and the click handler declared on the life-index list activity, then releases
 * them. bind looks up each view id in the given source, casts it to the field's type and stores it
 * on the target; unbind clears the same nine fields. bind must run before the activity touches any
 * of these fields.
 */
package com.belvabex.happinesscommunity.activity.business;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hangzhou.jin.customview.TailsTextView;
import com.belvabex.happinesscommunity.R;

public class LifeIndexAfterListActivity$$ViewBinder<T extends LifeIndexAfterListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so a
    // renamed or removed id breaks binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.recyclerView1, "field 'recyclerView1'");
    target.recyclerView1 = finder.castView(view, R.id.recyclerView1, "field 'recyclerView1'");
    view = finder.findRequiredView(source, R.id.recyclerView2, "field 'recyclerView2'");
    target.recyclerView2 = finder.castView(view, R.id.recyclerView2, "field 'recyclerView2'");
    view = finder.findRequiredView(source, R.id.recyclerView3, "field 'recyclerView3'");
    target.recyclerView3 = finder.castView(view, R.id.recyclerView3, "field 'recyclerView3'");
    view = finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.content_view, "field 'contentView'");
    view = finder.findRequiredView(source, R.id.none_data, "field 'noneDataView'");
    target.noneDataView = finder.castView(view, R.id.none_data, "field 'noneDataView'");
    view = finder.findRequiredView(source, R.id.new_layout, "field 'newLayout'");
    target.newLayout = finder.castView(view, R.id.new_layout, "field 'newLayout'");
    view = finder.findRequiredView(source, R.id.hot_layout, "field 'hotLayout'");
    target.hotLayout = finder.castView(view, R.id.hot_layout, "field 'hotLayout'");
    // The description names both the field and the method because this one view feeds the phone
    // field and the click binding.
    view = finder.findRequiredView(source, R.id.phone, "field 'phone' and method 'onClick'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    // The debouncing listener drops clicks that arrive in quick succession, so rapid taps do not
    // start several calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the views be released with the activity; the click listener already
    // set on the phone view stays on that view.
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;
    target.contentView = null;
    target.noneDataView = null;
    target.newLayout = null;
    target.hotLayout = null;
    target.phone = null;
    target.swipeLayout = null;
  }
}
