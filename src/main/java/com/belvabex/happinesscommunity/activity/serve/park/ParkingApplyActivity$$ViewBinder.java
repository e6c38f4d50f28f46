/*
 * Connects a ParkingApplyActivity to its layout. bind looks up each view by resource id and casts
 * it into the matching activity field. It also attaches click listeners that all forward to the
 * one target.onViewClicked method, which then branches on the view id. bind has to run before the
 * activity touches any bound field, and unbind clears the twelve fields afterwards.
 */
package com.belvabex.happinesscommunity.activity.serve.park;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;

/**
 * T is bounded by ParkingApplyActivity so the fields it assigns and the onViewClicked it calls can
 * be reached directly. Those members must therefore be visible within this package, not private.
 */
public class ParkingApplyActivity$$ViewBinder<T extends com.belvabex.happinesscommunity.activity.serve.park.ParkingApplyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is where views are searched for, and the Finder decides how. findRequiredView fails
   * with the given description if an id is absent from the layout, so a renamed id shows up at
   * bind time rather than as a later null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup, so each listener is attached right after its own
    // lookup and before view is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.et_parking, "field 'etParking'");
    target.etParking = finder.castView(view, R.id.et_parking, "field 'etParking'");
    view = finder.findRequiredView(source, R.id.tv_parking_underground, "field 'tvParkingUnderground' and method 'onViewClicked'");
    target.tvParkingUnderground = finder.castView(view, R.id.tv_parking_underground, "field 'tvParkingUnderground'");
    // A DebouncingOnClickListener ignores further clicks that arrive before it re-enables itself
    // on the main thread, so a fast double tap runs onViewClicked once. Ten views get one of
    // these.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_parking_ground, "field 'tvParkingGround' and method 'onViewClicked'");
    target.tvParkingGround = finder.castView(view, R.id.tv_parking_ground, "field 'tvParkingGround'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_parking_first_money, "field 'tvParkingFirstMoney' and method 'onViewClicked'");
    target.tvParkingFirstMoney = finder.castView(view, R.id.tv_parking_first_money, "field 'tvParkingFirstMoney'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_parking_second_money, "field 'tvParkingSecondMoney' and method 'onViewClicked'");
    target.tvParkingSecondMoney = finder.castView(view, R.id.tv_parking_second_money, "field 'tvParkingSecondMoney'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_parking_count, "field 'tvParkingCount'");
    target.tvParkingCount = finder.castView(view, R.id.tv_parking_count, "field 'tvParkingCount'");
    view = finder.findRequiredView(source, R.id.tml_parking_end, "field 'tmlParkingEnd'");
    target.tmlParkingEnd = finder.castView(view, R.id.tml_parking_end, "field 'tmlParkingEnd'");
    view = finder.findRequiredView(source, R.id.tv_month_hint, "field 'tvMonthHint'");
    target.tvMonthHint = finder.castView(view, R.id.tv_month_hint, "field 'tvMonthHint'");
    // The no-data panel is both a field, so the activity can show and hide it, and a click target.
    view = finder.findRequiredView(source, R.id.relative_no_data, "field 'noDataRelative' and method 'onViewClicked'");
    target.noDataRelative = finder.castView(view, R.id.relative_no_data, "field 'noDataRelative'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tx_start_time, "field 'txStartTime'");
    target.txStartTime = finder.castView(view, R.id.tx_start_time, "field 'txStartTime'");
    view = finder.findRequiredView(source, R.id.relative_start_time, "field 'relative_start_time' and method 'onViewClicked'");
    target.relative_start_time = finder.castView(view, R.id.relative_start_time, "field 'relative_start_time'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_car_apply, "field 'linear_car_apply'");
    target.linear_car_apply = finder.castView(view, R.id.linear_car_apply, "field 'linear_car_apply'");
    // The minus, plus, info and next views have no field; they are looked up only to attach the
    // click forwarder.
    view = finder.findRequiredView(source, R.id.btn_parking_decrease, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_parking_plus, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_info, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls exactly the twelve fields that bind assigned. The listeners stay on the views and still
   * reference target.
   */
  @Override public void unbind(T target) {
    target.etParking = null;
    target.tvParkingUnderground = null;
    target.tvParkingGround = null;
    target.tvParkingFirstMoney = null;
    target.tvParkingSecondMoney = null;
    target.tvParkingCount = null;
    target.tmlParkingEnd = null;
    target.tvMonthHint = null;
    target.noDataRelative = null;
    target.txStartTime = null;
    target.relative_start_time = null;
    target.linear_car_apply = null;
  }
}
