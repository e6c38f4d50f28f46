/*
 * Binds CommentFragment's views from its inflated root: the goods count and icon texts, the arrow
 * image, the right-hand container, the grid of comment-category counts and the RecyclerView of
 * individual comments. None of them gets a click listener. Each lookup is required, so a layout
 * lacking one of these ids fails during bind. unbind clears every field so the fragment no longer
 * refers to views after its view is gone.
 */
package com.belvabex.happinesscommunity.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.NoScrollGridView;

public class CommentFragment$$ViewBinder<T extends CommentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tx_good_number, "field 'txGoodNumber'");
    target.txGoodNumber = finder.<TextView>castView(view, R.id.tx_good_number, "field 'txGoodNumber'");
    view = finder.findRequiredView(source, R.id.img_right_arrow, "field 'imgRightArrow'");
    target.imgRightArrow = finder.<ImageView>castView(view, R.id.img_right_arrow, "field 'imgRightArrow'");
    view = finder.findRequiredView(source, R.id.tx_good_icon, "field 'txGoodIcon'");
    target.txGoodIcon = finder.<TextView>castView(view, R.id.tx_good_icon, "field 'txGoodIcon'");
    view = finder.findRequiredView(source, R.id.relative_good_right, "field 'relativeGoodRight'");
    target.relativeGoodRight = finder.<RelativeLayout>castView(view, R.id.relative_good_right, "field 'relativeGoodRight'");
    view = finder.findRequiredView(source, R.id.comment_number_grid, "field 'commentNumberGrid'");
    target.commentNumberGrid = finder.<NoScrollGridView>castView(view, R.id.comment_number_grid, "field 'commentNumberGrid'");
    // The RecyclerView gets its layout manager and adapter later, in CommentFragment.initViews,
    // not here.
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    target.recycleView = finder.<RecyclerView>castView(view, R.id.recycle_view, "field 'recycleView'");
  }

  @Override
  public void unbind(T target) {
    target.txGoodNumber = null;
    target.imgRightArrow = null;
    target.txGoodIcon = null;
    target.relativeGoodRight = null;
    target.commentNumberGrid = null;
    target.recycleView = null;
  }
}
