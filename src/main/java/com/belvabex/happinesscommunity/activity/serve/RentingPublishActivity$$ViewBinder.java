/*
 * Looks up each view the renting publish screen needs in the given source, casts it and stores it
 * in the activity's fields, and routes clicks on the all, only, send and cancel views to the
 * activity's single onViewClicked handler. A required view that cannot be found, or has another
 * type, stops binding with an error. unbind clears the stored fields again.
 */
package com.belvabex.happinesscommunity.activity.serve;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;

import uama.hangzhou.image.widget.MyGridView;

public class RentingPublishActivity$$ViewBinder<T extends RentingPublishActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only appears in the error raised when this id is missing or the view
    // has the wrong type.
    view = (View) finder.findRequiredView(source, R.id.et_group_publish_content, "field 'etContent'");
    target.etContent = (EditText) finder.castView(view, R.id.et_group_publish_content, "field 'etContent'");
    view = (View) finder.findRequiredView(source, R.id.gv_group_publish_photo, "field 'mGridView'");
    target.mGridView = (MyGridView) finder.castView(view, R.id.gv_group_publish_photo, "field 'mGridView'");
    view = (View) finder.findRequiredView(source, R.id.tv_renting_all, "field 'tvRentingAll' and method 'onViewClicked'");
    target.tvRentingAll = (TextView) finder.castView(view, R.id.tv_renting_all, "field 'tvRentingAll'");
    // The debouncing wrapper drops further clicks until the reset it posts after the first click
    // has run, so a quick double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_renting_only, "field 'tvRentingOnly' and method 'onViewClicked'");
    target.tvRentingOnly = (TextView) finder.castView(view, R.id.tv_renting_only, "field 'tvRentingOnly'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_renting_send, "field 'tvRentingSend' and method 'onViewClicked'");
    target.tvRentingSend = (TextView) finder.castView(view, R.id.tv_renting_send, "field 'tvRentingSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel view gets a listener but no field, so unbind has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.tv_renting_cancel, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled here; the click listeners set in bind stay attached to their
    // views.
    target.etContent = null;
    target.mGridView = null;
    target.tvRentingAll = null;
    target.tvRentingOnly = null;
    target.tvRentingSend = null;
  }
}
