/*
 * Connects EnterpriseCooperationDetailActivity to its layout through ButterKnife. bind looks up
 * five required views by resource id, casts each to its field type and stores it on the target. It
 * then attaches debounced click listeners to two bottom-bar views, and both call
 * target.onViewClicked. unbind clears the same five fields so the activity stops holding those
 * views; the click listeners set in bind stay on the views.
 */
package com.belvabex.happinesscommunity.activity.serve.enterprise;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;

public class EnterpriseCooperationDetailActivity$$ViewBinder<T extends EnterpriseCooperationDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from source, so
    // every listed view must exist in the layout. castView then checks the type before the field
    // is assigned.
    view = finder.findRequiredView(source, R.id.rcv_neighbor_comment, "field 'rcvNeighborComment'");
    target.rcvNeighborComment = (RefreshRecyclerView) finder.castView(view, R.id.rcv_neighbor_comment, "field 'rcvNeighborComment'");
    view = finder.findRequiredView(source, R.id.sdv_circle_detail, "field 'sdvCircleDetail'");
    target.sdvCircleDetail = (SwipeRefreshLayout) finder.castView(view, R.id.sdv_circle_detail, "field 'sdvCircleDetail'");
    view = finder.findRequiredView(source, R.id.iv_neighbour_bottom_left, "field 'ivNeighbourBottomLeft'");
    target.ivNeighbourBottomLeft = (ImageView) finder.castView(view, R.id.iv_neighbour_bottom_left, "field 'ivNeighbourBottomLeft'");
    view = finder.findRequiredView(source, R.id.tv_neighbour_bottom_left, "field 'tvNeighbourBottomLeft'");
    target.tvNeighbourBottomLeft = (TextView) finder.castView(view, R.id.tv_neighbour_bottom_left, "field 'tvNeighbourBottomLeft'");
    view = finder.findRequiredView(source, R.id.ly_neighbor_bottom_group, "field 'lyNeighborBottomGroup'");
    target.lyNeighborBottomGroup = (LinearLayout) finder.castView(view, R.id.ly_neighbor_bottom_group, "field 'lyNeighborBottomGroup'");
    view = finder.findRequiredView(source, R.id.lv_neighbor_detail_bottom_left, "method 'onViewClicked'");
    // DebouncingOnClickListener passes only the first of rapid clicks to doClick. Both bottom
    // views share onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_neighbor_detail_bottom_right, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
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
  }
}
