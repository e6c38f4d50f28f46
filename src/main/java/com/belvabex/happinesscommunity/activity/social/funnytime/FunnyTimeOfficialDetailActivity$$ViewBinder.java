/*
 * Wires the official detail screen to its activity. It finds six views by id and casts each one
 * into the matching field. Two bottom-bar views that have no field are hooked to the shared
 * onViewClicked handler. unbind nulls the six fields. The two listener-only views are not touched
 * there, because the activity holds no reference to them.
 */
package com.belvabex.happinesscommunity.activity.social.funnytime;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;

import uama.share.ShareView;

public class FunnyTimeOfficialDetailActivity$$ViewBinder<T extends FunnyTimeOfficialDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description appears in the error when the id is missing or the view cannot be
    // cast to the field's type.
    view = finder.findRequiredView(source, R.id.rcv_neighbor_comment, "field 'rcvNeighborComment'");
    target.rcvNeighborComment = finder.castView(view, R.id.rcv_neighbor_comment, "field 'rcvNeighborComment'");
    view = finder.findRequiredView(source, R.id.sdv_circle_detail, "field 'sdvCircleDetail'");
    target.sdvCircleDetail = finder.castView(view, R.id.sdv_circle_detail, "field 'sdvCircleDetail'");
    view = finder.findRequiredView(source, R.id.iv_neighbour_bottom_left, "field 'ivNeighbourBottomLeft'");
    target.ivNeighbourBottomLeft = finder.castView(view, R.id.iv_neighbour_bottom_left, "field 'ivNeighbourBottomLeft'");
    view = finder.findRequiredView(source, R.id.tv_neighbour_bottom_left, "field 'tvNeighbourBottomLeft'");
    target.tvNeighbourBottomLeft = finder.castView(view, R.id.tv_neighbour_bottom_left, "field 'tvNeighbourBottomLeft'");
    view = finder.findRequiredView(source, R.id.ly_neighbor_bottom_group, "field 'lyNeighborBottomGroup'");
    target.lyNeighborBottomGroup = finder.castView(view, R.id.ly_neighbor_bottom_group, "field 'lyNeighborBottomGroup'");
    // The my_share view is cast to ShareView, which the activity shows when the share icon is
    // tapped and fills in initShareContent.
    view = finder.findRequiredView(source, R.id.my_share, "field 'shareView'");
    target.shareView = finder.castView(view, R.id.my_share, "field 'shareView'");
    // Only a listener is set on this view and no field is assigned, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.lv_neighbor_detail_bottom_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both bottom views use the same handler, and onViewClicked tells them apart by the view id.
    view = finder.findRequiredView(source, R.id.lv_neighbor_detail_bottom_right, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rcvNeighborComment = null;
    target.sdvCircleDetail = null;
    target.ivNeighbourBottomLeft = null;
    target.tvNeighbourBottomLeft = null;
    target.lyNeighborBottomGroup = null;
    target.shareView = null;
  }
}
